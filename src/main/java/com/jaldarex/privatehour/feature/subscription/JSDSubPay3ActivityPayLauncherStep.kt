/*
 * Suspending step whose only work is to call ConfigHelper.checkVipState; it returns no value.
 */
package com.jaldarex.privatehour.feature.subscription

import com.jaldarex.privatehour.utils.ConfigHelper

internal suspend fun payLauncherStep(): Unit {
    ConfigHelper.checkVipState()
}
