// Stand-in for androidx.window (androidx.window.layout.WindowLayoutInfo): only what this code calls; the app itself never reaches it.
package androidx.window.layout;

@SuppressWarnings({"rawtypes", "unused"})
public final class WindowLayoutInfo {

}
