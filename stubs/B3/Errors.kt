// Stand-in for the parsing error of a UI-layout library and its reasons, which
// app/support/AppUtils.kt reads.
package B3

enum class f_2 { MISSING_VARIABLE, INVALID_VALUE, TYPE_MISMATCH, DEPENDENCY_FAILED }

class e_2(private val reason: f_2, message: String) : RuntimeException(message) {
    fun b(): f_2 = reason
}
