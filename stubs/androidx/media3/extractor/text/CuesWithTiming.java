// Stand-in for media3 (androidx.media3.extractor.text.CuesWithTiming): only what the first commit calls; no job of this app reaches it.
package androidx.media3.extractor.text;

@SuppressWarnings({"rawtypes", "unused"})
public class CuesWithTiming {

}
