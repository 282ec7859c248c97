// Stand-in for a UI-layout library's view with its error collectors (one per data tag and data),
// which app/support/AppUtils.kt reports errors to.
package L2

open class F_2(private val dataTag: String, private val data: Any?) {
    private val component = Component()

    fun u0() = component
    fun d0() = dataTag
    fun f0() = data
}

class Component {
    private val collectors = ErrorCollectors()

    fun a() = collectors
}

class ErrorCollectors {
    private val byTagAndData = HashMap<Pair<String, Any?>, ErrorCollector>()

    /** The collector of [tag] and [data], made on first use. */
    fun a(tag: String, data: Any?) = byTagAndData.getOrPut(tag to data) { ErrorCollector() }
}

class ErrorCollector {
    val errors = ArrayList<Throwable>()

    fun e(error: Throwable) {
        errors.add(error)
    }
}
