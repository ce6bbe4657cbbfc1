/*
 * Passes each accepted VideoSpec builder to a static Recorder helper.
 */
package androidx.camera.video;

import androidx.core.util.Consumer;

public final class VideoSpecBuilderConsumer implements Consumer {
    @Override
    public final void accept(Object builder) {
        Recorder.i((VideoSpec.Builder) builder);
    }
}
