/*
 * Exercises free helper functions through their public results. Fields k and v are the building
 * blocks. The validators return true only when every present part is built from the Constant k,
 * and false as soon as one part uses the Variable v. The equality helpers compare by value. Every
 * helper throws NoWhenBranchMatchedException for a subtype it does not list, which shows it
 * dispatches on a fixed set of classes. Other tests cover stream copying that tolerates
 * zero-length reads, deep Bundle comparison, progression end points, channel creation from a
 * default mask, argument type checks, feature lookup, and two TextView extensions.
 */
package app.support

import C3.Constant
import C3.ExpressionList
import C3.Variable
import C3.a_2
import N3.*
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.support.readAllBytes as readAll
import d3.ArgType
import d3.D_2
import d3.E_2
import d3.l_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Random

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val k = Constant(1L)
    private val v = Variable<Long>("x")
    /**
     * s and z are built only from k, so they count as valid wherever they are used.
     */
    private val s = S4(k, k)
    private val z = v8(k, k, k)

    @Test
    fun validatorsAcceptValidDataAndRejectOneInvalidPart() {
        // A null part is allowed: here the first argument of F7 is null, and on the next line the
        // last argument of E7 is null.
        assertTrue(isValidStatement(t4_2(k, F7(null, s, s, s, z), z)))
        assertTrue(isValidStatement(t4_2(k, E7(k, s, null), null)))
        assertFalse(isValidStatement(t4_2(v, null, null)))
        // Each false case swaps exactly one k for v deep inside otherwise valid data, which shows
        // the check recurses into nested parts.
        assertFalse(isValidStatement(t4_2(k, F7(null, s, s, S4(k, v), z), z)))
        assertFalse(isValidStatement(t4_2(k, E7(v, s, null), null)))
        assertFalse(isValidStatement(t4_2(k, null, v8(k, v, k))))
        assertTrue(isValidTarget(x4_2(k, null, k, k, null, k)))
        assertFalse(isValidTarget(x4_2(k, v, k, k, null, k)))
        // F4_2 takes no arguments and is always resolved; E4_2 is resolved only if its argument
        // is.
        assertTrue(isResolvedCondition(F4_2) && isResolvedCondition(E4_2(k)))
        assertFalse(isResolvedCondition(E4_2(v)))
        assertFalse(isValidRange(S4(v, k)))
        assertTrue(isValidBinding(I6(null, k)) && isValidBinding(J6(k)))
        assertFalse(isValidBinding(I6(v, k)))
        assertFalse(isValidBinding(J6(v)))
        assertTrue(isValidSpec(V6(k, k)) && isValidSpec(W6(k)))
        assertFalse(isValidSpec(V6(k, v)))
        assertTrue(isValidFill(N7(k, k)) && isValidFill(O7(null)) && isValidFill(P7(k, s, null)))
        assertFalse(isValidFill(P7(k, null, S4(k, v))))
        assertFalse(isValidFill(O7(v)))
        assertFalse(isValidSize(v8(k, k, v)))
        val list = a_2(listOf(1L))
        assertTrue(Q2_2(k).isResolvedExpression())
        assertTrue(M2_2(k, k, k, listOf(E4_2(k), F4_2), k, k, k).isResolvedExpression())
        // One unresolved condition anywhere in the list makes the whole expression unresolved,
        // whatever its position.
        assertFalse(M2_2(k, k, k, listOf(F4_2, E4_2(v)), k, k, k).isResolvedExpression())
        assertTrue(N2_2(k, list).isResolvedExpression())
        assertFalse(N2_2(k, object : ExpressionList<Long>() {}).isResolvedExpression())
        assertTrue(P2_2(V6(k, k), null, list, d7(k, k)).isResolvedExpression())
        assertFalse(P2_2(V6(k, k), null, list, e7(v)).isResolvedExpression())
        assertTrue(O2_2(k, Bounds(k, k, k, k)).isResolvedExpression())
        assertFalse(O2_2(k, Bounds(k, k, v, k)).isResolvedExpression())
    }

    @Test
    fun unknownSubtypesThrowAndValuesEvaluate() {
        // Each lambda passes an anonymous subclass that no helper knows about. Every one must
        // throw NoWhenBranchMatchedException rather than return a default value.
        val unknown = listOf<() -> Any>(
            { isValidStatement(object : u4_2() {}) },
            { isValidStatement(t4_2(k, object : StatementPart() {}, null)) },
            { isResolvedCondition(object : G4_2() {}) },
            { isValidBinding(object : K6() {}) },
            { isValidSpec(object : X6() {}) },
            { isValidFill(object : Q7() {}) },
            { (object : R2_2() {}).isResolvedExpression() },
            { P2_2(null, null, a_2(listOf(1L)), object : SpecPart() {}).isResolvedExpression() },
            { areExpressionsEqual(object : R2_2() {}, null) },
            { areTransformsEqual(object : u4_2() {}, null) },
            { areConditionsEqual(object : G4_2() {}, null) },
            { areBindingsEqual(object : K6() {}, null) },
            { areSpecsEqual(object : X6() {}, null) },
            { areFillsEqual(object : Q7() {}, null) },
            { (object : Y9() {}).evaluateValue { null } },
        )
        for (call in unknown) assertThrows(NoWhenBranchMatchedException::class.java) { call() }
        // T9 returns its stored value without calling the lookup. U9 passes its variable name,
        // "x", to the lookup and returns the result, 7.
        assertEquals(5, T9(5).evaluateValue { null })
        assertEquals(7L, U9(v).evaluateValue { if (it == "x") 7L else null })
    }

    @Test
    fun equalityHelpersTellEqualFromUnequalAndTreatNullsAsDocumented() {
        val k2 = Constant(2L)
        val list = a_2(listOf(1L))
        // Two nulls are equal, and null against any value is unequal.
        assertTrue(areExpressionsEqual(null, null))
        assertFalse(areExpressionsEqual(null, Q2_2(k)))
        // k and a fresh Constant(1L) compare equal, so the comparison is by value and not by
        // identity.
        assertTrue(areExpressionsEqual(Q2_2(k), Q2_2(Constant(1L))))
        assertFalse(areExpressionsEqual(Q2_2(k), Q2_2(k2)))
        // A null list of conditions equals an empty one.
        assertTrue(areExpressionsEqual(M2_2(k, k, k, null, k, k, k), M2_2(k, k, k, emptyList(), k, k, k)))
        // The same two conditions in a different order are unequal, so order counts.
        assertFalse(areExpressionsEqual(M2_2(k, k, k, listOf(F4_2, E4_2(k)), k, k, k), M2_2(k, k, k, listOf(E4_2(k), F4_2), k, k, k)))
        assertFalse(areExpressionsEqual(M2_2(k, k, k, null, k, k, k2), M2_2(k, k, k, null, k, k, k)))
        assertFalse(areExpressionsEqual(M2_2(k, k, k, null, k, k, k), Q2_2(k)))
        assertTrue(areExpressionsEqual(N2_2(k, list), N2_2(k, a_2(listOf(1L)))))
        assertFalse(areExpressionsEqual(N2_2(k, list), N2_2(k, a_2(listOf(2L)))))
        assertTrue(areExpressionsEqual(P2_2(W6(k), null, list, e7(k)), P2_2(W6(k), null, list, e7(k))))
        assertFalse(areExpressionsEqual(P2_2(W6(k), null, list, d7(k, k)), P2_2(W6(k), null, list, e7(k))))
        assertTrue(areExpressionsEqual(O2_2(k, null), O2_2(k, null)))
        assertFalse(areExpressionsEqual(O2_2(k, Bounds(k, k, k, k)), O2_2(k, null)))
        // Settings whose parts are all null count as equal to no settings at all; one non-null
        // part breaks this.
        assertTrue(areSettingsEqual(n4_2(null, null), null))
        assertFalse(areSettingsEqual(n4_2(k, null), null))
        assertFalse(areSettingsEqual(n4_2(k, k), n4_2(k, k2)))
        val t = t4_2(k, F7(k, s, s, s, z), z)
        assertTrue(areTransformsEqual(t, t4_2(k, F7(k, s, s, s, z), z)))
        assertFalse(areTransformsEqual(t, t4_2(k, F7(k, s, S4(k, k2), s, z), z)))
        // The third part differs only in being z versus null, and that alone makes the pair
        // unequal.
        assertFalse(areTransformsEqual(t4_2(k, E7(k, s, null), z), t4_2(k, E7(k, s, null), null)))
        assertFalse(areTransformsEqual(t, null))
        assertTrue(areTargetsEqual(null, null) && areTargetsEqual(x4_2(k, null, k, k, k, k), x4_2(k, null, k, k, k, k)))
        assertFalse(areTargetsEqual(x4_2(k, null, k, k, k, k), x4_2(k, null, k, k, k2, k)))
        assertFalse(areTargetsEqual(x4_2(k, null, k, k, k, k), null))
        assertTrue(areConditionsEqual(F4_2, F4_2) && areConditionsEqual(E4_2(k), E4_2(k)))
        assertFalse(areConditionsEqual(F4_2, E4_2(k)) || areConditionsEqual(E4_2(k), E4_2(k2)))
        assertTrue(areBoundsEqual(null, null) && areBoundsEqual(s, S4(k, k)))
        assertFalse(areBoundsEqual(s, S4(k2, k)) || areBoundsEqual(s, null))
        assertTrue(areBindingsEqual(I6(k, null), I6(k, null)) && areBindingsEqual(J6(k), J6(k)))
        assertFalse(areBindingsEqual(I6(k, null), I6(k2, null)) || areBindingsEqual(J6(k), I6(k, null)))
        assertTrue(areSpecsEqual(V6(k, k2), V6(k, k2)))
        assertFalse(areSpecsEqual(V6(k, k2), V6(k, k)) || areSpecsEqual(W6(k), null))
        assertTrue(areFillsEqual(P7(k, s, null), P7(k, s, null)) && areFillsEqual(O7(null), O7(null)))
        assertFalse(areFillsEqual(P7(k, s, null), P7(k, null, null)) || areFillsEqual(N7(k, k), N7(k, k2)))
        assertTrue(areSizesEqual(null, null) && areSizesEqual(z, v8(k, k, k)))
        assertFalse(areSizesEqual(z, v8(k, k, k2)) || areSizesEqual(null, z))
    }

    @Test
    fun copyStreamAndReadAllBytesCopyEveryByte() {
        // A fixed seed keeps the 20000 bytes the same on every run.
        val data = ByteArray(20000).also { Random(1).nextBytes(it) }
        val out = ByteArrayOutputStream()
        // Every other read returns 0 bytes.
        val stuttering = object : InputStream() {
            val source = ByteArrayInputStream(data)
            var skip = false
            override fun read() = source.read()
            override fun read(b: ByteArray, off: Int, len: Int): Int {
                skip = !skip
                return if (skip) 0 else source.read(b, off, len)
            }
        }
        // With a buffer of 7 and a zero result on every other read, copyStream only reaches 20000
        // if it keeps reading after a 0 and stops only at end of stream. The return value is the
        // total number of bytes copied.
        assertEquals(20000L, copyStream(stuttering, out, 7))
        assertArrayEquals(data, out.toByteArray())
        // readAll is the alias given to readAllBytes in the imports.
        assertArrayEquals(data, ByteArrayInputStream(data).readAll())
    }

    @Test
    fun areBundlesEqualComparesNestedBundlesAndArrays() {
        // Builds a two-level Bundle. Each following case changes one thing from the base: the
        // inner int, an array element, the array length, the type stored under ints, a key name,
        // or a null value.
        fun bundle(inner: Int, array: IntArray) = Bundle().apply {
            putString("s", "a")
            putIntArray("ints", array)
            putBundle("inner", Bundle().apply { putInt("n", inner); putStringArray("strs", arrayOf("x", "y")) })
        }
        assertTrue(areBundlesEqual(bundle(1, intArrayOf(1, 2)), bundle(1, intArrayOf(1, 2))))
        assertFalse(areBundlesEqual(bundle(1, intArrayOf(1, 2)), bundle(2, intArrayOf(1, 2))))
        assertFalse(areBundlesEqual(bundle(1, intArrayOf(1, 2)), bundle(1, intArrayOf(1, 3))))
        assertFalse(areBundlesEqual(bundle(1, intArrayOf(1, 2)), bundle(1, intArrayOf(1))))
        assertFalse(areBundlesEqual(bundle(1, intArrayOf(1)), bundle(1, intArrayOf(1)).apply { putInt("ints", 1) }))
        assertFalse(areBundlesEqual(bundle(1, intArrayOf(1)), bundle(1, intArrayOf(1)).apply { remove("s"); putString("t", "a") }))
        assertFalse(areBundlesEqual(Bundle().apply { putString("s", null) }, Bundle().apply { putString("s", "a") }))
        // Both bundles hold null under a, so equal null values must not end the comparison; the
        // differing b is still seen.
        assertFalse(areBundlesEqual(Bundle().apply { putString("a", null); putInt("b", 1) }, Bundle().apply { putString("a", null); putInt("b", 2) }))
        assertTrue(areBundlesEqual(null, null))
        assertFalse(areBundlesEqual(Bundle(), null))
    }

    @Test
    fun lastInProgressionForPositiveAndNegativeSteps() {
        // From 0 by 3 toward 10 the steps are 0, 3, 6 and 9, so the last is 9. From 10 by -3
        // toward 0 they are 10, 7, 4 and 1, so the last is 1. A step of 0 throws.
        assertEquals(9, getLastIntInProgression(0, 10, 3))
        assertEquals(1, getLastIntInProgression(10, 0, -3))
        assertThrows(IllegalArgumentException::class.java) { getLastIntInProgression(0, 1, 0) }
        // With no step given, the result is the second argument in both directions.
        assertEquals(7L, getLastLongInProgression(-5L, 7L))
        assertEquals(-5L, getLastLongInProgression(7L, -5L))
    }

    @Test
    fun createChannelHonoursMaskBitsAndRejectsConflatedWithOtherPolicy() {
        // Returns only capacity and overflow, the two values the mask decides. Bit 1 replaces the
        // capacity with 0. Bit 2 replaces the overflow with SUSPEND.
        fun ch(capacity: Int, overflow: p4.a_2, mask: Int) =
            createChannel(capacity, overflow, mask).let { it.capacity to it.onBufferOverflow }
        val (suspend, oldest, latest) = Triple(p4.a_2.SUSPEND, p4.a_2.DROP_OLDEST, p4.a_2.DROP_LATEST)
        // With mask 1, capacity 5 becomes 0. Zero capacity with SUSPEND stays 0, but with
        // DROP_LATEST it becomes a buffer of 1.
        assertEquals(0 to suspend, ch(5, suspend, 1))
        assertEquals(1 to latest, ch(5, latest, 1))
        assertEquals(5 to suspend, ch(5, oldest, 2))
        assertEquals(5 to latest, ch(5, latest, 0))
        assertEquals(1 to oldest, ch(-1, suspend, 0))
        assertEquals(1 to oldest, ch(-1, latest, 2))
        // Capacity -2 becomes 64 with SUSPEND. With a dropping policy it becomes 1 and keeps that
        // policy.
        assertEquals(64 to suspend, ch(-2, suspend, 0))
        assertEquals(1 to latest, ch(-2, latest, 0))
        // Int.MAX_VALUE keeps its capacity, but its policy reads back as SUSPEND even when
        // DROP_OLDEST was asked for.
        assertEquals(Int.MAX_VALUE to suspend, ch(Int.MAX_VALUE, oldest, 0))
        // -1 with DROP_LATEST and no mask bit to reset the policy must throw with this exact
        // message.
        val e = assertThrows(IllegalArgumentException::class.java) { ch(-1, latest, 0) }
        assertEquals("CONFLATED capacity cannot be used with non-default onBufferOverflow", e.message)
    }

    @Test
    fun checkArgumentTypesPassesAMatchAndThrowsItsMessages() {
        // The first call matches the declared types exactly. The second passes INTEGER where
        // NUMBER is declared and is still accepted.
        val f = D_2(listOf(E_2(ArgType.NUMBER), E_2(ArgType.STRING)))
        f.checkArgumentTypes(arrayListOf(ArgType.NUMBER, ArgType.STRING))
        f.checkArgumentTypes(arrayListOf(ArgType.INTEGER, ArgType.STRING))
        fun message(fn: D_2, vararg args: ArgType) =
            assertThrows(l_2::class.java) { fn.checkArgumentTypes(arrayListOf(*args)) }.message
        // The error messages count arguments and name types in their display form, such as Number
        // and Boolean.
        assertEquals("Exactly 2 argument(s) expected.", message(f, ArgType.STRING))
        // A signature whose single parameter is built with true reports At least 1 when given no
        // arguments, and Exactly otherwise.
        assertEquals("At least 1 argument(s) expected.", message(D_2(listOf(E_2(ArgType.STRING, true)))))
        assertEquals("Invalid argument type: expected Number, got Boolean.", message(f, ArgType.BOOLEAN, ArgType.STRING))
        // An empty argument list gets its own message. Otherwise the argument types are joined
        // with commas into the no-overload message.
        assertEquals("Function requires non empty argument list.", createNoOverloadError("f", arrayListOf<Any>()).message)
        assertEquals("Function has no matching overload for given argument types: Integer, String.",
            createNoOverloadError("f", arrayListOf(ArgType.INTEGER, ArgType.STRING)).message)
    }

    @Test
    fun isFeatureSupportedThrowsForAnUnknownName() {
        assertTrue(isFeatureSupported("FORCE_DARK"))
        // An unknown name throws a RuntimeException whose message ends with that name.
        assertEquals("Unknown feature NOPE", assertThrows(RuntimeException::class.java) { isFeatureSupported("NOPE") }.message)
    }

    @Test
    fun textHeightForLinesAndHideKeyboardOnARealView() {
        val context = RuntimeEnvironment.getApplication()
        val view = TextView(context).apply { text = "one\ntwo\nthree" }
        // Before measure and layout the view has no layout yet, so the result is 0.
        assertEquals(0, view.getTextHeightForLines(1))
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 400, view.measuredHeight)
        val layout = view.layout
        assertEquals(3, layout.lineCount)
        assertTrue(layout.getLineTop(2) > layout.getLineTop(1))
        assertEquals(layout.getLineTop(2) - layout.getLineTop(0), view.getTextHeightForLines(2))
        // A count of 0, or a count above the three lines, gives the full layout height.
        assertEquals(layout.height, view.getTextHeightForLines(0))
        assertEquals(layout.height, view.getTextHeightForLines(4))
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The soft input is shown first, so the next assertion proves that hideKeyboard actually
        // closed it.
        imm.showSoftInput(view, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        view.hideKeyboard()
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}
