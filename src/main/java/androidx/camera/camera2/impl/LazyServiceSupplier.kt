/*
 * Returns a value when invoked, chosen by kind: 0 returns the result of
 * FeatureCombinationQueryImpl.a on target, and any other kind returns the AudioManager system
 * service of target as an AudioPlaybackService.
 */
package androidx.camera.camera2.impl

class LazyServiceSupplier(val target: Any, val kind: Int) :
    kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> androidx.camera.camera2.impl.FeatureCombinationQueryImpl.a(target as androidx.camera.camera2.impl.FeatureCombinationQueryImpl)
        else -> {
            (target as com.zentenix.neo_archive.AudioPlaybackService).getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
        }
    }
}
