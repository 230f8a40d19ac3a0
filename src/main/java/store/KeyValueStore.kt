package store

import streams.DataStream

/** A store of data that is read as a stream and changed by a transform. */
interface KeyValueStore {
    /**
     * The transform may itself suspend; the data and result are untyped.
     */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?

    fun getData(): DataStream
}
