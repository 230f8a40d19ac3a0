package app.image.error

import imaging.EncodedImage

/**
 * Carries the encoded image involved, so catch sites can reach it.
 */
class EncodedImageException(
    message: String?,
    @JvmField val encodedImage: EncodedImage,
) : RuntimeException(message)
