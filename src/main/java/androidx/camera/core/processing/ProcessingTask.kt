package androidx.camera.core.processing

import com.zentenix.neo_archive.MainAudioServiceActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// Shared runnable: kind 0 hands a surface edge entry to the processor node,
// any other kind forwards a Flutter method call to the activity.
class ProcessingTask(
    val owner: Any,
    val arg: Any,
    val extra: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        // Each cast depends on kind, so fields of the wrong type throw ClassCastException when the
        // task runs, not when it is built. Any kind other than 0 takes the activity path.
        when (kind) {
            0 -> {
                SurfaceProcessorNode.a(
                    owner as SurfaceProcessorNode,
                    arg as SurfaceEdge,
                    extra as Map.Entry<*, *>
                )
            }

            else -> {
                (owner as MainAudioServiceActivity).onMediaMethodCall(
                    arg as MethodCall,
                    extra as MethodChannel.Result
                )
            }
        }
    }
}
