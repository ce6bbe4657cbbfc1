// Stand-in for androidx.window (androidx.window.layout.WindowLayoutInfo): only what the first commit calls; no job of this app reaches it.
package androidx.window.layout;

@SuppressWarnings({"rawtypes", "unused"})
public final class WindowLayoutInfo {

}
