/*
 * Serializable product list. paySuccessTime is declared in Product's body, not its constructor, so
 * it takes no part in equals, hashCode or toString.
 */
package com.jaldarex.privatehour.bean

import kotlinx.serialization.Serializable

/**
 * The products on sale; sku_ab names the price test group.
 */
@Serializable
data class PaidSkuBean(val sku_ab: String = "", val products: List<Product> = emptyList()) {
    @Serializable
    data class Product(
        val id: Int = 0,
        val amount: Double = 0.0,
        val cycle: Int = 0,
        val storeName: String = "",
    ) {
        var paySuccessTime: Long = 0L

        /**
         * Has the same effect as assigning paySuccessTime directly.
         */
        fun setPaySuccessData(time: Long) {
            paySuccessTime = time
        }
    }
}
