// Stand-in for media3 (androidx.media3.common.Timeline): only what the first commit calls; no job of this app reaches it.
package androidx.media3.common;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class Timeline {

}
