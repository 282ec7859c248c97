// Stand-in for a coroutine library's channel internals (overflow policy, buffered channel,
// channel with an overflow policy, default capacity) that app/support/AppUtils.kt builds.
package p4

enum class a_2 { SUSPEND, DROP_OLDEST, DROP_LATEST }

/** A channel that holds up to [capacity] elements and suspends senders when full. */
open class h_2<E>(val capacity: Int, val onUndeliveredElement: ((E) -> Unit)?) {
    open val onBufferOverflow: a_2 get() = a_2.SUSPEND
}

/** A channel that holds up to [capacity] elements and applies [onBufferOverflow] when full. */
class w<E>(capacity: Int, override val onBufferOverflow: a_2, onUndeliveredElement: ((E) -> Unit)?) :
    h_2<E>(capacity, onUndeliveredElement)

/**
 * Non-numeric text gives 64 and no range is checked; kotlinx.coroutines throws in both cases.
 */
object k_2 {
    /** The default buffer size: the system property kotlinx.coroutines.channels.defaultBuffer, or 64. */
    @JvmStatic
    fun a(): Int = System.getProperty("kotlinx.coroutines.channels.defaultBuffer")?.toIntOrNull() ?: 64
}
