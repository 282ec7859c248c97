// Stand-in for the expression functions of a UI-layout library (a function with its declared
// arguments, the result of matching given argument types, its error and message format) that
// app/support/AppUtils.kt calls.
package d3

/** The type of a function argument. */
enum class ArgType(private val typeName: String) {
    BOOLEAN("Boolean"), INTEGER("Integer"), NUMBER("Number"), STRING("String");

    override fun toString() = typeName
}

/** A declared argument; b() tells whether it takes any number of values. */
class E_2(val type: ArgType, private val variadic: Boolean = false) {
    fun b() = variadic
}

abstract class Match

/** The given types match. */
class x private constructor() : Match() {
    companion object {
        @JvmField
        val a = x()
    }
}

/** The number of given types is wrong; a() is the number expected. */
class v_2(private val expected: Int) : Match() {
    fun a() = expected
}

/** A given type is wrong: b() was expected, a() was given. */
class w(private val expected: ArgType, private val actual: Any?) : Match() {
    fun b() = expected
    fun a() = actual
}

class l_2(message: String) : RuntimeException(message)

open class D_2(private val declaredArgs: List<E_2>) {
    fun b(): List<E_2> = declaredArgs

    /** Matches the given argument types exactly. */
    fun h(args: List<*>): Match = match(args, false)

    /** Matches the given argument types, an Integer also standing for a Number. */
    fun i(args: List<*>): Match = match(args, true)

    private fun match(args: List<*>, cast: Boolean): Match {
        val variadic = declaredArgs.lastOrNull()?.b() == true
        if (if (variadic) args.size < declaredArgs.size else args.size != declaredArgs.size) {
            return v_2(declaredArgs.size)
        }
        for ((index, arg) in args.withIndex()) {
            val expected = declaredArgs[minOf(index, declaredArgs.lastIndex)].type
            if (arg != expected && !(cast && arg == ArgType.INTEGER && expected == ArgType.NUMBER)) {
                return w(expected, arg)
            }
        }
        return x.a
    }
}

object o_2 {
    /** Lists argument types for a message. */
    @JvmStatic
    fun f(types: List<*>): String = types.joinToString(", ")
}
