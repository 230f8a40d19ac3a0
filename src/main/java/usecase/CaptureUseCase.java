package usecase;

/** The use case that capture request options are built for. */
public class CaptureUseCase {
}
