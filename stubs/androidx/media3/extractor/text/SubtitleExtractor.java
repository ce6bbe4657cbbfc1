// Stand-in for media3 (androidx.media3.extractor.text.SubtitleExtractor): only what the first commit calls; no job of this app reaches it.
package androidx.media3.extractor.text;

@SuppressWarnings({"rawtypes", "unused"})
public class SubtitleExtractor {
    public static void a(SubtitleExtractor extractor, CuesWithTiming cues) { throw new UnsupportedOperationException("media3"); }
}
