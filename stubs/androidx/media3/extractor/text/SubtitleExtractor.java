// Stand-in for media3 (androidx.media3.extractor.text.SubtitleExtractor): only what this code calls; the app itself never reaches it.
package androidx.media3.extractor.text;

@SuppressWarnings({"rawtypes", "unused"})
public class SubtitleExtractor {
    public static void a(SubtitleExtractor extractor, CuesWithTiming cues) { throw new UnsupportedOperationException("media3"); }
}
