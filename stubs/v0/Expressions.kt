// Stand-in for the expression checks of a UI-layout library that app/support/AppUtils.kt calls.
package v0

import C3.Constant
import C3.Expression
import C3.ExpressionList

object s0_2 {
    /** An expression is valid (resolved) when its value is fixed. */
    @JvmStatic
    fun i(expression: Expression<*>?): Boolean = expression is Constant<*>

    /** Like [i], but a missing expression counts as valid too. */
    @JvmStatic
    fun j(expression: Expression<*>?): Boolean = expression == null || i(expression)

    /** Two expressions are equal when both are missing or they hold equal values. */
    @JvmStatic
    fun c(first: Expression<*>?, second: Expression<*>?): Boolean = first == second

    /** Two expression lists are equal when both are missing or they hold equal values. */
    @JvmStatic
    fun d(first: ExpressionList<*>?, second: ExpressionList<*>?): Boolean = first == second
}
