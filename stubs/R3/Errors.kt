// Stand-in for the Kotlin standard library's exception for a value no branch matches, which
// app/support/AppUtils.kt throws.
package R3

class k_2 : RuntimeException()
