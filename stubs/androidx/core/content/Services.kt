// Stand-in for an androidx core helper that gets the input method service, which
// app/support/AppUtils.kt calls.
package androidx.core.content

import android.content.Context

object m_2 {
    @JvmStatic
    fun d(context: Context): Any? = context.getSystemService(Context.INPUT_METHOD_SERVICE)
}
