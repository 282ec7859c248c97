// Stand-in for a web-view support library's feature registry (features by name, whether each is
// supported here) that app/support/AppUtils.kt reads.
package U

import android.os.Build

/** A feature, supported from Android API level [minSdk] on. Each one joins the registry. */
class U_2(private val name: String, private val minSdk: Int) {
    init {
        j_2.add(this)
    }

    fun a(): String = name

    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= minSdk
}

object j_2 {
    private val features = ArrayList<U_2>()

    internal fun add(feature: U_2) {
        features.add(feature)
    }

    /** Every registered feature. */
    @JvmStatic
    fun d(): List<U_2> = ArrayList(features)
}

/** The features; reading one makes sure all are registered. */
object h0_2 {
    @JvmField val a = U_2("VISUAL_STATE_CALLBACK", 23)
    @JvmField val b = U_2("OFF_SCREEN_PRERASTER", 23)
    @JvmField val c = U_2("SERVICE_WORKER_BASIC_USAGE", 24)
    @JvmField val d = U_2("SAFE_BROWSING_ENABLE", 26)
    @JvmField val e = U_2("START_SAFE_BROWSING", 27)
    @JvmField val f = U_2("MULTI_PROCESS", 28)
    @JvmField val g = U_2("FORCE_DARK", 29)
    @JvmField val h = U_2("ALGORITHMIC_DARKENING", 33)
}
