/*
 * Holds app, user and device identity values as one immutable record, with version, SDK level,
 * brand and model filled by default from AppConfig and android.os.Build.
 */
package com.jaldarex.privatehour.network.support

import android.os.Build
import appconfig.AppConfig

/**
 * Defaults are evaluated at each construction. androidId is the only var, so it can be assigned
 * after construction, while every other field needs copy().
 */
data class DefaultHttpHeader(
    val appId: String = "",
    val trustId: String? = null,
    val campaign: String? = null,
    val channel: String? = null,
    val country: String? = null,
    val platformId: String? = null,
    val unionId: String? = null,
    val currentTime: Long = 0,
    val token: String? = null,
    val bdDid: String? = null,
    val packageName: String? = null,
    var androidId: String = "",
    val vc: Int = AppConfig.VERSION_CODE,
    val vn: String = AppConfig.VERSION_NAME,
    /**
     * sdk版本
     */
    val platformVc: Int = Build.VERSION.SDK_INT,
    val platform: Int = 0,
    /*设备品牌*/
    val deviceBrand: String = Build.BRAND,
    /*设备型号*/
    val deviceModel: String = Build.MODEL,
    val bd_vid: String = "",
    val oaid: String = ""
)
