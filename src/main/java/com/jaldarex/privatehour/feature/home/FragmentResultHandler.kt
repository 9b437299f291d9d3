package com.jaldarex.privatehour.feature.home

/**
 * Callback shared by two screens: [kind] 0 stores the parsed Alipay response
 * in a [FEIXIANGPrivateSpaceFragment], any other value reloads the videos of a
 * [FEIXIANGPrivateVideoActivity].
 */
class FragmentResultHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a String; a null or non-String value throws.
                val response = value as String
                (target as FEIXIANGPrivateSpaceFragment).alipayResponse = response
            }

            else -> {
                // The reload ignores the number, but a null or non-Int value throws first.
                value as Int
                (target as FEIXIANGPrivateVideoActivity).reloadVideos()
            }
        }
    }
}
