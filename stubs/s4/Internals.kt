// Stand-in for a coroutine library's internals (segment type and its sentinel, the platform
// exception handlers, the exception that carries a coroutine context) that
// app/support/AppUtils.kt calls.
package s4

import java.util.ServiceLoader

abstract class D_2<S : D_2<S>>

object d_2 {
    private val noSegment = Any()

    /** The sentinel for a slot without a segment. */
    @JvmStatic
    fun a(): Any = noSegment
}

object g_2 {
    /** The exception handlers installed as services. */
    @JvmStatic
    fun a(): Collection<n4.M_2> = ServiceLoader.load(n4.M_2::class.java, n4.M_2::class.java.classLoader).toList()
}

/** Carries the coroutine context an exception happened in. */
class h_2(val context: kotlin.coroutines.CoroutineContext) : RuntimeException(context.toString())
