// Stand-in for the Kotlin standard library's empty list and last-element helper that
// app/support/AppUtils.kt reads and calls.
package S3

object C_2 {
    @JvmField
    val b: List<Nothing> = emptyList()
}

object s_2 {
    /** The last element, or null for an empty list. */
    @JvmStatic
    fun <T> C(list: List<T>): T? = if (list.isEmpty()) null else list[list.size - 1]
}
