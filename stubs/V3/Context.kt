// Stand-in for a coroutine context of the Kotlin coroutines library, which
// app/support/AppUtils.kt extends.
package V3

interface l_2
