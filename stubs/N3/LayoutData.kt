// Stand-in for the data model of a UI-layout library (statements, targets, conditions, ranges,
// bindings, specs, fills, sizes, expressions, settings and values) that app/support/AppUtils.kt
// validates and compares. Each value's c() (or d()) gives the value's own fields.
package N3

import C3.Expression
import C3.ExpressionList

typealias Expr = Expression<*>

data class S4(val a: Expr, val b: Expr)

data class v8(val a: Expr, val b: Expr, val c: Expr)

data class x4_2(val a: Expr, val b: Expr?, val c: Expr, val d: Expr, val e: Expr?, val f: Expr)

data class n4_2(val a: Expr?, val b: Expr?)

/** The four values of an O2_2 expression's optional part. */
data class Bounds(val a: Expr, val b: Expr, val c: Expr, val d: Expr)

abstract class u4_2
data class t4_2(val a: Expr, val b: StatementPart?, val c: v8?) : u4_2() { fun c() = this }

abstract class StatementPart
data class F7(val a: Expr?, val b: S4?, val c: S4?, val d: S4?, val e: v8?) : StatementPart() { fun c() = this }
data class E7(val a: Expr?, val b: S4?, val c: v8?) : StatementPart() { fun c() = this }

abstract class G4_2
object F4_2 : G4_2()
data class E4_2(val a: Expr) : G4_2() { fun c() = this }

abstract class K6
data class I6(val a: Expr?, val b: Expr?) : K6() { fun c() = this }
data class J6(val a: Expr) : K6() { fun c() = this }

abstract class X6
data class V6(val a: Expr, val b: Expr) : X6() { fun c() = this }
data class W6(val a: Expr) : X6() { fun c() = this }

abstract class Q7
data class N7(val a: Expr, val b: Expr) : Q7() { fun d() = this }
data class O7(val a: Expr?) : Q7() { fun d() = this }
data class P7(val a: Expr?, val b: S4?, val c: S4?) : Q7() { fun d() = this }

abstract class R2_2
data class Q2_2(val a: Expr) : R2_2() { fun c() = this }
data class M2_2(
    val a: Expr, val b: Expr, val c: Expr, val d: List<G4_2?>?, val e: Expr, val f: Expr, val g: Expr
) : R2_2() { fun c() = this }
data class N2_2(val a: Expr, val b: ExpressionList<*>) : R2_2() { fun c() = this }
data class P2_2(val a: X6?, val b: X6?, val c: ExpressionList<*>, val d: SpecPart?) : R2_2() { fun c() = this }
data class O2_2(val a: Expr, val b: Bounds?) : R2_2() { fun c() = this }

abstract class SpecPart
data class d7(val a: Expr, val b: Expr) : SpecPart() { fun c() = this }
data class e7(val a: Expr) : SpecPart() { fun c() = this }

abstract class Y9
data class U9(val a: Expr) : Y9() { fun c() = this }
data class W9(val a: Expr) : Y9() { fun c() = this }
data class R9(val a: Expr) : Y9() { fun c() = this }
data class S9(val a: Expr) : Y9() { fun c() = this }
data class V9(val a: Expr) : Y9() { fun c() = this }
data class X9(val a: Expr) : Y9() { fun c() = this }
data class Q9(val a: Expr) : Y9() { fun c() = this }
data class T9(val a: Any) : Y9() { fun c() = this }
