package lists

/** One empty list, of any element type. */
object EmptyListHolder {
    /**
     * List<Nothing> is a subtype of every List<T>, so one instance serves all element types.
     */
    val list: List<Nothing> = emptyList()
}
