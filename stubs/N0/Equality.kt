// Stand-in for the Kotlin standard library's null-safe equality check that app/support/AppUtils.kt calls.
package N0

object l_2 {
    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = if (first == null) second == null else first == second
}
