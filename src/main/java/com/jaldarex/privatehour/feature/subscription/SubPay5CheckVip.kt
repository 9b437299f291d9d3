/*
 * suspends the caller until ConfigHelper.checkVipState returns; adds nothing else.
 */
package com.jaldarex.privatehour.feature.subscription

import com.jaldarex.privatehour.utils.ConfigHelper

internal suspend fun subPay5CheckVip() {
    ConfigHelper.checkVipState()
}
