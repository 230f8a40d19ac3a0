package mediapicker

/** What a media picker request asks for. */
sealed interface PickVisualMediaRequest

/**
 * The interface is sealed, so a `when` over these three objects needs no else branch.
 */
object ImageOnlyRequest : PickVisualMediaRequest

object VideoOnlyRequest : PickVisualMediaRequest

object AnyMediaRequest : PickVisualMediaRequest
