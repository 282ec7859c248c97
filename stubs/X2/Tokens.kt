// Stand-in for a library's token values that app/support/AppUtils.kt merges.
package X2

data class b_2(val token: String?, val type: String?, val scope: String?, val expiresAt: Long?) {
    fun g() = scope
    fun f() = expiresAt
}

data class e_2(val token: String?, val type: String?) {
    fun d() = token
    fun a() = type
}
