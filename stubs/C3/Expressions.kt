// Stand-in for the expression types of a UI-layout library (an expression, a constant list of
// values, the resolver that evaluates expressions) that app/support/AppUtils.kt reads.
package C3

/** Gives the value of a named variable, or null when there is none. */
fun interface i {
    fun a(name: String): Any?
}

abstract class Expression<T : Any> {
    /** Evaluates the expression with the resolver. */
    abstract fun b(resolver: i): T
}

/** An expression whose value is fixed. */
data class Constant<T : Any>(val value: T) : Expression<T>() {
    override fun b(resolver: i): T = value
}

/** An expression that reads a variable through the resolver. */
data class Variable<T : Any>(val name: String) : Expression<T>() {
    override fun b(resolver: i): T {
        @Suppress("UNCHECKED_CAST")
        return resolver.a(name) as T?
            ?: throw B3.e_2(B3.f_2.MISSING_VARIABLE, "Undefined variable '$name'")
    }
}

abstract class ExpressionList<T : Any>

/** A list of fixed values. */
data class a_2<T : Any>(val values: List<T>) : ExpressionList<T>()
