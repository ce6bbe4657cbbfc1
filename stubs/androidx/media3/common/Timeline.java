// Stand-in for media3 (androidx.media3.common.Timeline): only what this code calls; the app itself never reaches it.
package androidx.media3.common;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class Timeline {

}
