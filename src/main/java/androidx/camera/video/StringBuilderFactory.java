/*
 * Returns a new StringBuilder that already holds the given text.
 */
package androidx.camera.video;

public abstract class StringBuilderFactory {
    public static StringBuilder createBuilder(String recordingEventName) {
        StringBuilder sb = new StringBuilder();
        // A null argument appends the text "null" instead of failing.
        sb.append(recordingEventName);
        return sb;
    }
}
