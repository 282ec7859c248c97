// Stand-in for an androidx lifecycle type whose name app/support/AppUtils.kt writes.
package androidx.lifecycle

open class w
