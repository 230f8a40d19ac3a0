package flow

/** A flow that emits its values into a collector. */
interface ValueFlow {
    /**
     * A suspend function, so it must be called from a coroutine or another suspend function.
     */
    suspend fun emit(collector: ValueCollector)
}
