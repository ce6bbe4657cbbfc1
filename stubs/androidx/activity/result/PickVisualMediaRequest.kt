// Stand-in for androidx.activity (PickVisualMediaRequest): only the builder members that this code calls.
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.DefaultTab
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType

class PickVisualMediaRequest {
    class Builder {
        /**
         * Every call throws here; in androidx each setter returns the Builder and build returns a
         * request.
         */
        fun setMediaType(mediaType: VisualMediaType): Builder = throw UnsupportedOperationException("androidx.activity")
        fun setMaxItems(maxItems: Int): Builder = throw UnsupportedOperationException("androidx.activity")
        fun setOrderedSelection(isOrderedSelection: Boolean): Builder = throw UnsupportedOperationException("androidx.activity")
        fun setDefaultTab(defaultTab: DefaultTab): Builder = throw UnsupportedOperationException("androidx.activity")
        fun setAccentColor(accentColor: Long): Builder = throw UnsupportedOperationException("androidx.activity")
        fun build(): PickVisualMediaRequest = throw UnsupportedOperationException("androidx.activity")
    }
}
