// Stand-in for the Kotlin standard library's failed-result factory, which app/support/AppUtils.kt
// calls under this name.
package androidx.activity

object w {
    /** A failed Result holding [exception]. */
    @JvmStatic
    fun e(exception: Throwable): Any = Result.failure<Any?>(exception)
}
