// Stand-in for androidx.activity (ActivityResultContracts): only the media types, tab and limit that this code names.
package androidx.activity.result.contract

class ActivityResultContracts {
    class PickVisualMedia {
        sealed interface VisualMediaType

        object ImageAndVideo : VisualMediaType

        sealed class DefaultTab {
            object PhotosTab : DefaultTab()
        }
    }

    class PickMultipleVisualMedia {
        companion object {
            /**
             * Throws here; androidx returns the picker's item limit.
             */
            fun getMaxItems(): Int = throw UnsupportedOperationException("androidx.activity")
        }
    }
}
