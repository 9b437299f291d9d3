package com.jaldarex.privatehour.bean

/**
 * Request of the create-order call.
 */
data class ParamOrderStr(
    val skuId: String,
    val storeName: String,
    val entryId: Int,
    val amount: Double,
    val payErrorStr: String?
)

/**
 * Answer of the create-order call: the signed order string handed to the pay task.
 */
data class Order(val orderNo: String = "", val orderStr: String = "")
