// Stand-in for the Kotlin standard library's exception helper that app/support/AppUtils.kt calls.
package A

object g_2 {
    /** Adds [suppressed] to [exception] unless they are the same. */
    @JvmStatic
    fun c(exception: Throwable, suppressed: Throwable) {
        if (exception !== suppressed) exception.addSuppressed(suppressed)
    }
}
