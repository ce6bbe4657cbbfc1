/*
 * Top-level factory functions build a PickVisualMediaRequest by passing their arguments to a
 * Builder and calling build, so callers can write it like a constructor call with default
 * arguments. Each newer overload repeats the previous setter chain and adds more setters. The two
 * overloads marked DeprecationLevel.HIDDEN stay in the compiled output for existing callers but
 * cannot be called from new source. Omitted options take the defaults in the signatures:
 * ImageAndVideo, PickMultipleVisualMedia.getMaxItems(), unordered selection and the photos tab.
 */
package androidx.activity.result

import androidx.activity.result.PickVisualMediaRequest.Builder
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.DefaultTab
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
import androidx.annotation.IntRange

/**
 * The function is named like a type so calls read like a constructor, which is why the naming lint
 * is suppressed.
 */
@Suppress("FunctionName")
@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Superseded by PickVisualMediaRequest that takes an optional maxItems"
)
/**
 * Only the media type is set, so every other option keeps whatever value Builder starts with.
 */
fun PickVisualMediaRequest(
    mediaType: VisualMediaType = ImageAndVideo
): PickVisualMediaRequest = Builder()
    .setMediaType(mediaType)
    .build()

@Suppress("FunctionName")
@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Superseded by PickVisualMediaRequest that take optional " +
        "isOrderedSelection and defaultTab"
)
/**
 * IntRange is a lint annotation, not a runtime check, so a maxItems below 2 still reaches
 * setMaxItems unchanged.
 */
fun PickVisualMediaRequest(
    mediaType: VisualMediaType = ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems()
): PickVisualMediaRequest = Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .build()

@Suppress("FunctionName")
fun PickVisualMediaRequest(
    mediaType: VisualMediaType = ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest = Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(isOrderedSelection)
    .setDefaultTab(defaultTab)
    .build()

/**
 * accentColor is required and comes first, so any call without it resolves to the previous
 * overload instead.
 */
@Suppress("FunctionName")
fun PickVisualMediaRequest(
    accentColor: Long,
    mediaType: VisualMediaType = ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab
): PickVisualMediaRequest = Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(isOrderedSelection)
    .setDefaultTab(defaultTab)
    .setAccentColor(accentColor)
    .build()
