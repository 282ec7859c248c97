/*
 * Holds top-level helpers for one package: attribute id arrays, null-tolerant validators and
 * pairwise equality checks over model types with several subtypes, log wrappers, stream copying,
 * bundle comparison, channel construction and progression arithmetic. Each validator (isValid...,
 * isResolved...) and its equality counterpart (are...Equal) walk the same fields of a type.
 * Validators pass most fields to s0_2.i or s0_2.j, and comparers pass field pairs to s0_2.c or
 * s0_2.d. Composite helpers call the smaller ones: isValidStatement uses isValidSize and
 * isValidRange, and areExpressionsEqual uses areSpecsEqual and areConditionsEqual.
 */
package app.support

import L2.F_2

import N3.E4_2
import N3.E7
import N3.F4_2
import N3.F7
import N3.G4_2
import N3.I6
import N3.J6
import N3.K6
import N3.M2_2
import N3.N2_2
import N3.N7
import N3.O2_2
import N3.O7
import N3.P2_2
import N3.P7
import N3.Q2_2
import N3.Q7
import N3.Q9
import N3.R2_2
import N3.R9
import N3.S4
import N3.S9
import N3.T9
import N3.U9
import N3.V6
import N3.V9
import N3.W6
import N3.W9
import N3.X6
import N3.X9
import N3.Y9
import N3.d7
import N3.e7
import N3.n4_2
import N3.t4_2
import N3.u4_2
import N3.v8
import N3.x4_2

import U.U_2
import U.h0_2
import U.j_2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.m_2

import com.google.android.gms.internal.measurement.Y2_2

import d3.D_2
import d3.E_2
import d3.l_2
import d3.v_2
import d3.x

import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Array
import java.util.ArrayList
import java.util.HashSet

import kotlin.coroutines.CoroutineContext

import n4.A_2

import v0.s0_2

/**
 * Mixes the platform gravity attribute with app-defined attribute ids; entries are kept in the
 * order written here.
 */
@JvmField
val gravityAttrs = intArrayOf(
    android.R.attr.gravity,
    2130903088,
    2130903089,
    2130903218
)

@JvmField
val columnAttrs = intArrayOf(
    2130903326,
    2130903328,
    2130903338,
    2130903339,
    2130903350,
    2130903351,
    2130903354
)

@JvmField
val flowAttrs = intArrayOf(
    2130903184,
    2130903185
)

/**
 * Holds only platform attributes: gravity first, then columnCount.
 */
@JvmField
val gridAttrs = intArrayOf(
    android.R.attr.gravity,
    android.R.attr.columnCount
)

@JvmField
val layoutAttrs = intArrayOf(
    2130903325,
    2130903327,
    2130903329,
    2130903330,
    2130903331,
    2130903332,
    2130903333,
    2130903334,
    2130903335,
    2130903336,
    2130903337,
    2130903340,
    2130903341,
    2130903342,
    2130903343,
    2130903344,
    2130903345,
    2130903346,
    2130903347,
    2130903348,
    2130903349,
    2130903352,
    2130903353,
    2130903355,
    2130903356
)

/**
 * Has no fields or methods, so creating an instance only runs the init block below.
 */
class AppUtils
{
    init {
        // Reading the field makes sure its class is initialised.
        @Suppress("UNUSED_VARIABLE")
        val value = Y2_2.k
    }
}

/**
 * A null statement counts as valid. Any subtype other than the ones matched here throws NoWhenBranchMatchedException.
 */
fun isValidStatement(statement: u4_2?): Boolean
{
    // A missing statement passes, the same way every validator in this file treats null input.
    if (statement == null) return true
    // Only t4_2 is accepted; the safe cast turns any other subtype into a thrown exception instead
    // of a false result.
    val s = statement as? t4_2 ?: throw NoWhenBranchMatchedException()
    if (!s0_2.i(s.c().a)) {
        return false
    }
    // The result of this when is joined by && to the check of s.c().c, so a valid b still fails if
    // that size is invalid.
    val b = s.c().b
    return when (b) {
        null -> true
        is F7 -> {
            // The F7 case needs its a to pass s0_2.j, its size e to be valid and all three ranges
            // d, c and b to be valid.
            s0_2.j(b.c().a) &&
            isValidSize(
                b.c().e
            ) && isValidRange(
                b.c().d
            ) && isValidRange(
                b.c().c
            ) && isValidRange(
                b.c().b
            )
        }
        is E7 -> {
            if (!s0_2.j(b.c().a)) {
                return false
            }
            // For E7 the size c is optional: null passes here, while a present value must pass
            // isValidSize.
            val c = b.c().c
            (c == null || isValidSize(
                c
            )) && isValidRange(
                b.c().b
            )
        }
        else -> throw NoWhenBranchMatchedException()
    } && isValidSize(s.c().c)
}

fun isValidTarget(target: x4_2?): Boolean
{
    // Otherwise the target passes only when c, f, d and a pass s0_2.i and e and b pass s0_2.j.
    if (target == null) return true
    return s0_2.i(target.c) &&
            s0_2.i(target.f) &&
            s0_2.i(target.d) &&
            s0_2.i(target.a) &&
            s0_2.j(target.e) &&
            s0_2.j(target.b)
}

fun isResolvedCondition(condition: G4_2?): Boolean
{
    // F4_2 is accepted without checking any fields; only E4_2 has a field to check.
    if (condition == null || condition is F4_2) return true
    val e = condition as? E4_2 ?: throw NoWhenBranchMatchedException()
    return s0_2.i(e.c().a)
}

fun isValidRange(range: S4?): Boolean
{
    if (range == null) return true
    return s0_2.i(range.b) && s0_2.i(range.a)
}

fun isValidBinding(binding: K6?): Boolean
{
    if (binding == null) return true
    // I6 checks both of its fields with s0_2.j, while J6 checks its single field with s0_2.i.
    if (binding is I6) return s0_2.j(binding.c().b) && s0_2.j(binding.c().a)
    val j = binding as? J6 ?: throw NoWhenBranchMatchedException()
    return s0_2.i(j.c().a)
}

fun isValidSpec(spec: X6?): Boolean
{
    if (spec == null) return true
    if (spec is V6) return s0_2.i(spec.c().a) && s0_2.i(spec.c().b)
    val w = spec as? W6 ?: throw NoWhenBranchMatchedException()
    return s0_2.i(w.c().a)
}

fun isValidFill(fill: Q7?): Boolean
{
    if (fill == null) return true
    // N7 uses s0_2.i and O7 uses s0_2.j, so the two fill kinds check their fields against
    // different rules.
    if (fill is N7) return s0_2.i(fill.d().b) && s0_2.i(fill.d().a)
    if (fill is O7) return s0_2.j(fill.d().a)
    val p = fill as? P7 ?: throw NoWhenBranchMatchedException()
    // When p.d().c or p.d().b is null, the safe calls pass null into s0_2.j, so the outcome for a
    // missing part depends on s0_2.j.
    return s0_2.j(p.d().a) &&
            s0_2.j(p.d().c?.b) &&
            s0_2.j(p.d().c?.a) &&
            s0_2.j(p.d().b?.b) &&
            s0_2.j(p.d().b?.a)
}

fun isValidSize(size: v8?): Boolean
{
    if (size == null) return true
    return s0_2.i(size.a) &&
            s0_2.i(size.c) &&
            s0_2.i(size.b)
}

/**
 * Throws RuntimeException for a name that matches no known feature, so a typo fails loudly instead
 * of reading as unsupported.
 */
fun isFeatureSupported(name: String): Boolean
{
    // Reading the field makes sure the feature class is initialised first.
    @Suppress("UNUSED_VARIABLE")
    val initFeature = h0_2.a
    val allFeatures = j_2.d()
    val hashSet = HashSet<U_2>()
    // Several features may share one name; all of them are kept, and the name counts as supported
    // when any one of them is.
    for (feature in allFeatures) {
        if (feature.a() == name) {
            hashSet.add(feature)
        }
    }
    if (hashSet.isEmpty()) {
        throw RuntimeException("Unknown feature " + name)
    }
    // Returns true on the first supported match; false means at least one feature had the name but
    // none was supported.
    val iterator = hashSet.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().isSupported()) {
            return true
        }
    }
    return false
}

fun F_2.reportError(error: Throwable)
{
    u0().a().a(d0(), f0()).e(error)
}

fun logVerbose(message: String)
{
    // Nothing is built or written unless that level is enabled for the tag.
    if (android.util.Log.isLoggable(
            "InstallReferrerClient",
            android.util.Log.VERBOSE
        )
    ) {
        android.util.Log.v(
            "InstallReferrerClient",
            message
        )
    }
}

/**
 * Uses the same fixed tag and gating as logVerbose, at WARN level.
 */
fun logWarning(message: String)
{
    if (android.util.Log.isLoggable(
            "InstallReferrerClient",
            android.util.Log.WARN
        )
    ) {
        android.util.Log.w(
            "InstallReferrerClient",
            message
        )
    }
}


fun InputStream.readAllBytes(): ByteArray
{
    // The initial buffer is at least 8192 bytes, or larger when available() reports more, which
    // cuts regrowth for streams that report their size.
    val byteArrayOutputStream = java.io.ByteArrayOutputStream(java.lang.Math.max(8192, available()))
    copyStream(this, byteArrayOutputStream, 8192)
    return byteArrayOutputStream.toByteArray()
}

fun unwrapValue(obj: Any?): Any?
{
    // An A_2 is turned into a failed Result carrying its a; anything else is returned unchanged,
    // including null.
    return if (obj is A_2) {
        Result.failure<Any?>(obj.a)
    } else {
        obj
    }
}

fun TextView.getTextHeightForLines(maxLines: Int): Int
{
    // Returns 0 while the view has no layout yet, such as before its first measure.
    val textLayout = layout ?: return 0
    // A maxLines of zero or less, or more than the line count, gives the full layout height.
    // Example: with 5 lines and maxLines 2, the result is getLineTop(2) minus getLineTop(0), the
    // height of the first two lines.
    return if (maxLines <= 0 || maxLines > textLayout.getLineCount()) {
        textLayout.getHeight()
    } else {
        textLayout.getLineTop(maxLines) - textLayout.getLineTop(0)
    }
}

fun D_2.checkArgumentTypes(args: ArrayList<*>)
{
    // The result of h is handled by its type: x means success, v_2 gives an argument-count error
    // and d3.w gives an argument-type error.
    val matchResult = h(args)
    if (matchResult is x) return
    if (matchResult is v_2) {
        val lastArg = b().lastOrNull()
        // The message begins with "At least" only when the last entry of b() exists and its b() is
        // true; otherwise it begins with "Exactly".
        val str = if (lastArg == null || !lastArg.b()) "Exactly" else "At least"
        val sb = StringBuilder()
        sb.append(str)
        sb.append(" ")
        sb.append(matchResult.a())
        sb.append(" argument(s) expected.")
        throw l_2(sb.toString())
    } else if (matchResult is d3.w) {
        // A type mismatch is still accepted when i(args) returns x.a; only otherwise is the type
        // error thrown.
        if (i(args) == x.a) return
        val sb2 = StringBuilder()
        sb2.append("Invalid argument type: expected ")
        sb2.append(matchResult.b())
        sb2.append(", got ")
        sb2.append(matchResult.a())
        sb2.append(".")
        throw l_2(sb2.toString())
    } else {
        throw NoWhenBranchMatchedException()
    }
}


fun isEmulator(): Boolean
{
    // On API 31 and above the fingerprint and hardware strings are checked; older versions check
    // only the device name prefix.
    return if (Build.VERSION.SDK_INT >= 31) {
        Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("emulator") || Build.HARDWARE.contains(
            "ranchu"
        )
    } else {
        Build.DEVICE.startsWith("generic")
    }
}

fun areBundlesEqual(
    bundle1: Bundle?,
    bundle2: Bundle?
): Boolean
{
    // These start as the bundles themselves, so the final return gives true when both are null and
    // false when exactly one is.
    var obj1: Any? = bundle1
    var obj2: Any? = bundle2
    if (bundle1 != null && bundle2 != null) {
        // The sizes must match, so finding every key of bundle1 in bundle2 proves the two key sets
        // are the same.
        if (bundle1.size() != bundle2.size()) return false
        val i = bundle1.keySet().iterator()
        while (true) {
            if (!i.hasNext()) {
                break
            }
            val next = i.next()
            // A key missing from bundle2 ends the comparison at once, even if the values of other
            // keys differ too.
            if (!bundle2.containsKey(next)) return false
            obj1 = bundle1.get(next)
            obj2 = bundle2.get(next)
            if (obj1 == null || obj2 == null) {
                // A missing value matches only a missing value; the walk goes on to the next key.
                if (obj1 != obj2) return false
            } else if (obj1 is Bundle) {
                if (obj2 is Bundle) {
                    if (!areBundlesEqual(
                            obj1,
                            obj2
                        )
                    ) return false
                } else {
                    return false
                }
            } else if (obj1.javaClass.isArray) {
                // Arrays are compared element by element with equals, so two int arrays with the
                // same contents compare equal. Nested arrays inside them are compared with equals
                // only and are not walked.
                val length = Array.getLength(obj1)
                if (!obj2.javaClass.isArray || length != Array.getLength(obj2)) return false
                for (index in 0 until length) {
                    if (Array.get(obj1, index) != Array.get(obj2, index)) return false
                }
            } else if (obj1 != obj2) {
                return false
            }
        }
        return true
    }
    // Reached only when at least one bundle is null.
    return obj1 == null && obj2 == null
}

fun createChannel(capacity: Int, onBufferOverflow: p4.a_2, defaultMask: Int): p4.h_2<Any?> {
    var cap = capacity
    var overflow = onBufferOverflow
    // Bit 1 of defaultMask resets the capacity to 0 and bit 2 resets the overflow to SUSPEND.
    // Example: capacity 5, DROP_LATEST and mask 2 becomes capacity 5 with SUSPEND, so p4.h_2(5,
    // null) is returned.
    if ((defaultMask and 1) != 0) {
        cap = 0
    }
    if ((defaultMask and 2) != 0) {
        overflow = p4.a_2.SUSPEND
    }
    // A capacity of -2 asks for the default size, which p4.k_2.a() supplies when overflow is
    // SUSPEND.
    return if (cap != -2) {
        when (cap) {
            -1 -> {
                // Capacity -1 accepts only SUSPEND overflow; any other value fails require with
                // IllegalArgumentException.
                require(overflow == p4.a_2.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                // Capacity -1 is built as p4.w with capacity 1 and DROP_OLDEST.
                p4.w(1, p4.a_2.DROP_OLDEST, null)
            }
            0 -> {
                if (overflow == p4.a_2.SUSPEND) p4.h_2(0, null) else p4.w(1, overflow, null)
            }
            Int.MAX_VALUE -> p4.h_2(Int.MAX_VALUE, null)
            else -> {
                if (overflow == p4.a_2.SUSPEND) p4.h_2(cap, null) else p4.w(cap, overflow, null)
            }
        }
    } else {
        // With a non-SUSPEND overflow, the default capacity request is built with capacity 1 and
        // the given overflow.
        if (overflow == p4.a_2.SUSPEND) {
            val defaultCapacity = p4.k_2.a()
            p4.h_2(defaultCapacity, null)
        } else {
            p4.w(1, overflow, null)
        }
    }
}

fun B3.e_2.isMissingOrInvalid(): Boolean
{
    // True for exactly these three f_2 values; any other value, including one added later, gives
    // false.
    return b() == B3.f_2.MISSING_VARIABLE ||
            b() == B3.f_2.INVALID_VALUE ||
            b() == B3.f_2.TYPE_MISMATCH
}

fun getFalse(): Boolean {
    return false
}

fun StringBuilder.appendViewName(name: androidx.lifecycle.w?)
{
    if (name == null) {
        append("null")
        return
    }
    // simpleName is empty for anonymous classes, so the full name is cut after its last dot.
    // Example: "a.b.Foo$1" becomes "Foo$1".
    val simpleName = name.javaClass.simpleName
    if (simpleName.length <= 0) {
        var className: String = name.javaClass.name
        val lastIndexOf = className.lastIndexOf('.')
        if (lastIndexOf > 0) {
            className = className.substring(lastIndexOf + 1)
        }
        append(className)
    } else {
        append(simpleName)
    }
    // Adds the identity hash in hex, so two objects of the same class can be told apart even when
    // their equals matches.
    append('{')
    append(Integer.toHexString(System.identityHashCode(name)))
}

fun View.hideKeyboard()
{
    // If m_2.d returns null, the safe call skips hiding the keyboard and no exception is raised.
    val inputMethodManager =
        m_2.d(context) as InputMethodManager?
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 1)
}

fun X2.b_2.mergeToken(newToken: X2.e_2): X2.b_2 {
    // Takes d() and a() from the new token and keeps g() and f() from the receiver, building a new
    // b_2 without changing the receiver.
    return X2.b_2(newToken.d(), newToken.a(), this.g(), this.f())
}

fun copyStream(from: InputStream, to: OutputStream, bufferSize: Int): Long
{
    var count = 0L
    val buf = ByteArray(bufferSize)
    // A read of 0 bytes does not end the loop; only a negative return, end of stream, does.
    // Neither stream is closed here.
    var n = from.read(buf)
    while (n >= 0) {
        to.write(buf, 0, n)
        count += n.toLong()
        n = from.read(buf)
    }
    return count
}

fun areExpressionsEqual(
    expr1: R2_2?,
    expr2: R2_2?
): Boolean
{
    // Each branch requires expr2 to be the same subtype as expr1; otherwise the result is false,
    // not an exception.
    if (expr1 == null) return expr2 == null
    if (expr1 is Q2_2) {
        return expr2 is Q2_2 && s0_2.c(
            expr1.c().a,
            expr2.c().a
        )
    }
    if (expr1 is M2_2) {
        // A missing condition list is treated as an empty list. That value is also applied to the
        // other side, so the two compare the same way.
        val conditions1 = expr1.c().d ?: emptyList()
        if (expr2 is M2_2) {
            if (!s0_2.c(
                    expr1.c().a,
                    expr2.c().a
                )
            ) return false
            if (!s0_2.c(
                    expr1.c().b,
                    expr2.c().b
                )
            ) return false
            if (!s0_2.c(
                    expr1.c().c,
                    expr2.c().c
                )
            ) return false
            val conditions2 = expr2.c().d ?: emptyList()
            // Lists of different length are unequal, and all() only runs with equal sizes, so
            // conditions2[it] always has an index.
            if (conditions1.size != conditions2.size) return false
            if (!conditions1.indices.all {
                    areConditionsEqual(
                        conditions1[it],
                        conditions2[it]
                    )
                } ) return false
            if (!s0_2.c(
                    expr1.c().e,
                    expr2.c().e
                )
            ) return false
            if (!s0_2.c(
                    expr1.c().f,
                    expr2.c().f
                )
            ) return false
            return s0_2.c(
                expr1.c().g,
                expr2.c().g
            )
        }
        return false
    }
    if (expr1 is N2_2) {
        return expr2 is N2_2 && s0_2.c(
            expr1.c().a,
            expr2.c().a
        ) && s0_2.d(
            expr1.c().b,
            expr2.c().b
        )
    }
    if (expr1 is P2_2) {
        if (expr2 !is P2_2) return false
        if (!areSpecsEqual(
                expr1.c().a,
                expr2.c().a
            )
        ) return false
        if (!areSpecsEqual(
                expr1.c().b,
                expr2.c().b
            )
        ) return false
        if (!s0_2.d(
                expr1.c().c,
                expr2.c().c
            )
        ) return false
        val d = expr1.c().d
        val d2 = expr2.c().d
        // Both d values must be null, or both d7 with equal a and b, or both e7 with equal a.
        return when (d) {
            null -> d2 == null
            is d7 -> d2 is d7 && s0_2.c(
                d.c().a,
                d2.c().a
            ) && s0_2.c(
                d.c().b,
                d2.c().b
                )
            is e7 -> d2 is e7 && s0_2.c(
                d.c().a,
                d2.c().a
            )
            else -> throw NoWhenBranchMatchedException()
        }
    } else if (expr1 is O2_2) {
        if (expr2 !is O2_2) return false
        if (!s0_2.c(
                expr1.c().a,
                expr2.c().a
            )
        ) return false
        val j = expr1.c().b
        val j2 = expr2.c().b
        // When only one side is null, the safe calls compare nulls against real values, so the
        // result depends on how s0_2.c treats null.
        return if (j == null && j2 == null) {
            true
        } else s0_2.c(
            j?.b,
            j2?.b
        ) && s0_2.c(
            j?.d,
            j2?.d
        ) && s0_2.c(
            j?.c,
            j2?.c
        ) && s0_2.c(
            j?.a,
            j2?.a
        )
    } else {
        throw NoWhenBranchMatchedException()
    }
}

fun areSettingsEqual(set1: n4_2?, set2: n4_2?): Boolean
{
    // With only one null, the safe calls pass null for that side into s0_2.c, so this is not a
    // plain unequal result.
    if (set1 == null && set2 == null) return true
    return if (!s0_2.c(
            set1?.a,
            set2?.a
        )
    ) {
        false
    } else s0_2.c(
        set1?.b,
        set2?.b
        )
}

fun areTransformsEqual(
    transform1: u4_2?,
    transform2: u4_2?
): Boolean
{
    // Both null is equal, and only one null is not. A subtype other than those matched throws
    // NoWhenBranchMatchedException instead of comparing unequal.
    if (transform1 == null) return transform2 == null
    val s = transform1 as? t4_2 ?: throw NoWhenBranchMatchedException()
    // An unexpected subtype on the first side throws above, while one on the second side returns
    // false here.
    if (transform2 !is t4_2) return false
    if (!s0_2.c(
            s.c().a,
            transform2.c().a
        )
    ) return false
    val b = s.c().b
    val b2 = transform2.c().b
    // The variant of b is compared first, then the sizes in c().c are compared for every variant,
    // including both null.
    return when (b) {
        null -> b2 == null
        is F7 -> {
            if (b2 !is F7) return false
            if (!s0_2.c(
                    b.c().a,
                    b2.c().a
                )
            ) return false
            if (!areSizesEqual(
                    b.c().e,
                    b2.c().e
                )
            ) return false
            if (!areBoundsEqual(
                    b.c().d,
                    b2.c().d
                )
            ) return false
            if (!areBoundsEqual(
                    b.c().c,
                    b2.c().c
                )
            ) return false
            areBoundsEqual(
                b.c().b,
                b2.c().b
            )
        }
        is E7 -> {
            b2 is E7 && s0_2.c(
                b.c().a,
                b2.c().a
            ) && areSizesEqual(
                b.c().c,
                b2.c().c
            ) && areBoundsEqual(
                b.c().b,
                b2.c().b
            )
        }
        else -> throw NoWhenBranchMatchedException()
    } && areSizesEqual(
        s.c().c,
        transform2.c().c
    )
}

fun areTargetsEqual(target1: x4_2?, target2: x4_2?): Boolean
{
    // Checks the six fields in the same order isValidTarget uses and stops at the first pair
    // s0_2.c rejects.
    if (target1 == null && target2 == null) return true
    return s0_2.c(
        target1?.c,
        target2?.c
    ) && s0_2.c(
        target1?.f,
        target2?.f
        ) && s0_2.c(
        target1?.d,
        target2?.d
    ) && s0_2.c(
        target1?.a,
        target2?.a
    ) && s0_2.c(
        target1?.e,
        target2?.e
    ) && s0_2.c(
        target1?.b,
        target2?.b
    )
}

fun areConditionsEqual(
    condition1: G4_2?,
    condition2: G4_2?
): Boolean
{
    if (condition1 == null) return condition2 == null
    // Two F4_2 values are always equal, since that subtype has no compared fields.
    if (condition1 is F4_2) {
        return condition2 is F4_2
    }
    val e = condition1 as? E4_2 ?: throw NoWhenBranchMatchedException()
    return condition2 is E4_2 && s0_2.c(
        e.c().a,
        condition2.c().a
    )
}

/**
 * Both null is equal; otherwise b is compared before a through s0_2.c, with null standing in for a
 * missing side.
 */
fun areBoundsEqual(bounds1: S4?, bounds2: S4?): Boolean
{
    if (bounds1 == null && bounds2 == null) return true
    return s0_2.c(
        bounds1?.b,
        bounds2?.b
    ) && s0_2.c(
        bounds1?.a,
        bounds2?.a
    )
}

fun areBindingsEqual(
    binding1: K6?,
    binding2: K6?
): Boolean
{
    if (binding1 == null) return binding2 == null
    if (binding1 is I6) {
        return binding2 is I6 && s0_2.c(
            binding1.c().b,
            binding2.c().b
        ) && s0_2.c(
            binding1.c().a,
            binding2.c().a
        )
    }
    val j = binding1 as? J6 ?: throw NoWhenBranchMatchedException()
    return binding2 is J6 && s0_2.c(
        j.c().a,
        binding2.c().a
    )
}

fun areSpecsEqual(spec1: X6?, spec2: X6?): Boolean
{
    if (spec1 == null) return spec2 == null
    if (spec1 is V6) {
        return spec2 is V6 && s0_2.c(
            spec1.c().a,
            spec2.c().a
        ) && s0_2.c(
            spec1.c().b,
            spec2.c().b
        )
    }
    val w = spec1 as? W6 ?: throw NoWhenBranchMatchedException()
    return spec2 is W6 && s0_2.c(
        w.c().a,
        spec2.c().a
    )
}

fun areFillsEqual(fill1: Q7?, fill2: Q7?): Boolean
{
    // Subtypes are checked in the same order as isValidFill: N7, then O7, then P7.
    if (fill1 == null) return fill2 == null
    if (fill1 is N7) {
        return fill2 is N7 && s0_2.c(
            fill1.d().b,
            fill2.d().b
        ) && s0_2.c(
            fill1.d().a,
            fill2.d().a
        )
    }
    if (fill1 is O7) {
        return fill2 is O7 && s0_2.c(
            fill1.d().a,
            fill2.d().a
        )
    }
    val p = fill1 as? P7 ?: throw NoWhenBranchMatchedException()
    return fill2 is P7 && s0_2.c(
        p.d().a,
        fill2.d().a
    ) && s0_2.c(
        p.d().c?.b,
        fill2.d().c?.b
    ) && s0_2.c(
        p.d().c?.a,
        fill2.d().c?.a
    ) && s0_2.c(
        p.d().b?.b,
        fill2.d().b?.b
    ) && s0_2.c(
        p.d().b?.a,
        fill2.d().b?.a
    )
}

fun areSizesEqual(size1: v8?, size2: v8?): Boolean
{
    // Follows the field order of isValidSize: a, then c, then b.
    if (size1 == null && size2 == null) return true
    return s0_2.c(
        size1?.a,
        size2?.a
    ) && s0_2.c(
        size1?.c,
        size2?.c
    ) && s0_2.c(
        size1?.b,
        size2?.b
    )
}

fun Y9.evaluateValue(resolver: C3.i): Any {
    // Every variant except T9 resolves its value through c().a.b(resolver); T9 returns its c().a
    // as stored and ignores resolver.
    return when (this) {
        is U9 -> c().a.b(resolver)
        is W9 -> c().a.b(resolver)
        is R9 -> c().a.b(resolver)
        is S9 -> c().a.b(resolver)
        is V9 -> c().a.b(resolver)
        is X9 -> c().a.b(resolver)
        is Q9 -> c().a.b(resolver)
        is T9 -> c().a
        else -> throw NoWhenBranchMatchedException()
    }
}

fun android.database.Cursor.getColumnIndexCompat(columnName: String): Int {
    val index = getColumnIndex(columnName)
    if (index >= 0) {
        return index
    }
    // Retries with the name in backticks; if that also fails, getColumnIndexOrThrow throws
    // IllegalArgumentException.
    return getColumnIndexOrThrow("`$columnName`")
}

fun createNoOverloadError(name: String, givenArgumentsTypes: ArrayList<*>): l_2
{
    // An empty list gets its own message instead of an overload list that would have nothing to
    // show.
    if (givenArgumentsTypes.isEmpty()) {
        return l_2("Function requires non empty argument list.")
    }
    return l_2(
        "Function has no matching overload for given argument types: ${d3.o_2.f(
            givenArgumentsTypes
        )}."
    )
}

fun getLastIntInProgression(first: Int, last: Int, step: Int): Int
{
    var n: Int
    // Returns the last value a progression from first toward last with this step reaches. Example:
    // first 0, last 10, step 3 gives (10 mod 3) - (0 mod 3) = 1, so 10 - 1 = 9, the last of 0, 3,
    // 6, 9.
    when (step) {
        in Int.MIN_VALUE..-1 -> {
            if (first <= last) return last
            // Negative steps use the absolute step n and move last up. Example: first 10, last 0,
            // step -3 gives n 3, (10 mod 3) - (0 mod 3) = 1, so 0 + 1 = 1, the last of 10, 7, 4,
            // 1.
            n = -step
            val r1 = first % n
            val r2 = last % n
            val mr1 = if (r1 < 0) {
                r1 + n
            } else {
                r1
            }
            val mr2 = if (r2 < 0) {
                r2 + n
            } else {
                r2
            }
            val diff = mr1 - mr2
            val dr = diff % n
            val mdr = if (dr < 0) {
                dr + n
            } else {
                dr
            }
            return last + mdr
        }
        0 -> throw IllegalArgumentException("Step is zero.")
        else -> {
            // If first is not below last, the progression is empty or holds one value, and last is
            // returned unchanged.
            if (first >= last) return last
            val r3 = last % step
            val r4 = first % step
            val mr3 = if (r3 < 0) {
                r3 + step
            } else {
                r3
            }
            val mr4 = if (r4 < 0) {
                r4 + step
            } else {
                r4
            }
            val diff = mr3 - mr4
            val dr = diff % step
            val mdr = if (dr < 0) {
                dr + step
            } else {
                dr
            }
            // Each remainder is moved into 0 until step before subtracting, so negative first or
            // last values still land on a value the progression reaches.
            return last - mdr
        }
    }
}

// The step is fixed at 1.
fun getLastLongInProgression(first: Long, last: Long): Long {
    // With a step of 1 every remainder is 0, so every path returns last.
    if (first >= last) return last
    val r3 = last % 1L
    val r4 = first % 1L
    val mr3 = if (r3 < 0L) {
        r3 + 1L
    } else {
        r3
    }
    val mr4 = if (r4 < 0L) {
        r4 + 1L
    } else {
        r4
    }
    val diff = mr3 - mr4
    val dr = diff % 1L
    val mdr = if (dr < 0L) {
        dr + 1L
    } else {
        dr
    }
    return last - mdr
}

fun Any?.requireSegment(): s4.D_2<*>?
{
    // The s4.d_2.a() marker means no segment is held; any other value is cast without checking.
    if (this === s4.d_2.a()) {
        throw java.lang.IllegalStateException("Does not contain segment")
    }
    return this as s4.D_2<*>?
}

fun CoroutineContext.handleCoroutineException(exception: Throwable)
{
    // Each registered handler gets the exception. A handler that throws is reported to the current
    // thread's uncaught handler, and the loop goes on to the next handler.
    for (handler in s4.g_2.a()) {
        try {
            handler.handleException(this, exception)
            continue
        } catch (t: Throwable) {
            // If the handler threw the same exception, it is reported as is; otherwise a wrapper
            // carries the handler's failure as cause and the original as suppressed.
            val result = if (exception === t) {
                exception
            } else {
                RuntimeException(
                    "Exception while trying to handle coroutine exception", t
                ).also { it.addSuppressed(exception) }
            }
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, result)
        }
    }
    try {
        // Attaches an s4.h_2 built from this context as a suppressed exception; any failure while
        // doing so is ignored.
        exception.addSuppressed(s4.h_2(this))
    } catch (t: Throwable) {
    }
    // The exception reaches the thread's uncaught handler after all handlers have run, whether or
    // not they handled it.
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}

fun <N> isPlaceholder(node: N): Boolean = node === s4.d_2.a()

fun R2_2?.isResolvedExpression(): Boolean
{
    if (this == null) return true
    if (this is Q2_2) return s0_2.i(c().a)
    if (this is M2_2) return s0_2.i(c().a) &&
            s0_2.i(c().b) &&
            s0_2.i(c().c) &&
            (c().d?.all { isResolvedCondition(it) } ?: true) &&
            s0_2.i(c().e) &&
            s0_2.i(c().f) &&
            s0_2.i(c().g)
    if (this is N2_2) {
        if (!s0_2.i(c().a)) {
            return false
        }
        // Only a C3.a_2 value in b passes; any other type, including null, gives false.
        return when (c().b) {
            is C3.a_2 -> true
            else -> false
        }
    }
    if (this is P2_2) {
        return isValidSpec(c().a) &&
                isValidSpec(c().b) &&
                (c().c is C3.a_2) &&
                (c().d?.let {
                    if (it is d7) s0_2.i(it.c().a) && s0_2.i(it.c().b)
                    else if (it is e7) s0_2.i(it.c().a)
                    else throw NoWhenBranchMatchedException()
                }
                    ?: true)
    }
    // Only O2_2 is left at this point. Any other subtype throws NoWhenBranchMatchedException.
    if (this !is O2_2) throw NoWhenBranchMatchedException()
    if (!s0_2.i(this.c().a)) {
        return false
    }
    // Missing bounds pass; present bounds need all four fields to pass s0_2.i.
    val bounds = this.c().b
    return bounds == null ||
            s0_2.i(bounds.b) && s0_2.i(bounds.d) && s0_2.i(bounds.c) && s0_2.i(bounds.a)
}
