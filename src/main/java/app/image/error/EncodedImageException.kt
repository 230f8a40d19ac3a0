/*
 * Runtime exception that carries the EncodedImage involved in the failure.
 */
package app.image.error

import image.EncodedImage

class EncodedImageException(
    message: String?,
    @JvmField val encodedImage: EncodedImage,
) : RuntimeException(message)
