/*
 * Constant string keys for looking up remote config beans by name.
 */
package remoteconfig

/**
 * Ids of the remote config beans that have a constant name.
 */
object RemoteConfigKeys {
    const val PAID_OPEN = "all_paid_open"
    const val PAID_SKU = "all_paid_sku"
    const val PAID_STYLE = "all_paid_style"
    const val AD_ID = "all_ad_id"
}
