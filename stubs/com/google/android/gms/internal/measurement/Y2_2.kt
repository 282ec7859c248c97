// Stand-in for an internal class of Google's measurement SDK whose field app/support/AppUtils.kt
// reads to initialise it.
package com.google.android.gms.internal.measurement

object Y2_2 {
    @JvmField
    val k = Any()
}
