// Stand-in for media3 (androidx.media3.extractor.text.CuesWithTiming): only what this code calls; the app itself never reaches it.
package androidx.media3.extractor.text;

@SuppressWarnings({"rawtypes", "unused"})
public class CuesWithTiming {

}
