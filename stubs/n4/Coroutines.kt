// Stand-in for a coroutine library's exceptionally-completed state and exception handler, which
// app/support/AppUtils.kt reads and calls.
package n4

/** A state that ended with the exception [a]. */
class A_2(@JvmField val a: Throwable)

interface M_2 {
    fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable)
}
