/*
 * Chooses and opens the paywall page for a feature entry. subConfigOf finds the entry's style
 * config and pageFor maps its sub_style to an activity class. checkAndLaunch stores the
 * VipInterceptor as JSON under KEY_INTERCEPTOR, where SubPayPage.readEntry decodes it. Each switch
 * reads ConfigHelper's current values on every call.
 */
package com.jaldarex.privatehour.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.PaidStyleBean
import com.jaldarex.privatehour.bean.VipInterceptor
import com.jaldarex.privatehour.feature.subscription.JSDSubPay3Activity
import com.jaldarex.privatehour.feature.subscription.SubPay4Activity
import com.jaldarex.privatehour.feature.subscription.SubPay5Activity
import com.jaldarex.privatehour.feature.subscription.SubPay6Activity
import com.jaldarex.privatehour.feature.subscription.SubPay7Activity
import com.jaldarex.privatehour.feature.subscription.SubPayActivity

/**
 * Paywall switches from the remote config: PaidOpenBean says which entries (Feature entry ids)
 * are on, PaidStyleBean.SubConfig gives each entry its page style, plans and retention plan.
 */
object EntryChecker {
    /**
     * The same constant must be used for writing the extra here and reading it in
     * SubPayPage.readEntry.
     */
    const val KEY_INTERCEPTOR = "sub_page_interceptor_arg"

    /** Whether the paywall for this entry id is switched on. */
    fun isEntryEnabled(entryId: Int): Boolean = ConfigHelper.getPaidOpen().isOpen(entryId)

    /** The retention offer may follow a page's close when the RetentionDialog entry is on. */
    fun isRetainEntry(entryId: Int): Boolean = isEntryEnabled(Feature.RetentionDialog.entryId)

    /** Non-VIP users get the free tier (10 files a type) of the vault entries. */
    fun isFreeLimited(type: String?): Boolean = ConfigHelper.vipState.value != true

    /** The config of an entry, or else that of the start-up entry. */
    fun subConfigOf(entryId: Int): PaidStyleBean.SubConfig? {
        // If neither the entry nor the start-up entry has a config, the result is null, and
        // pageFor then returns the plain page.
        val configs = ConfigHelper.getPaidStyle().sub_config
        // When several configs share an entry id, the first one wins.
        return configs.firstOrNull { it.entry_id == entryId }
            ?: configs.firstOrNull { it.entry_id == Feature.StartUp.entryId }
    }

    /** sub_style 3 to 7 pick the page of that number; any other style the plain page. */
    fun pageFor(subConfig: PaidStyleBean.SubConfig?): Class<out Activity> = when (subConfig?.sub_style) {
        // A null config also falls through to the else branch.
        3 -> JSDSubPay3Activity::class.java
        4 -> SubPay4Activity::class.java
        5 -> SubPay5Activity::class.java
        6 -> SubPay6Activity::class.java
        7 -> SubPay7Activity::class.java
        else -> SubPayActivity::class.java
    }

    /** Opens the page configured for the interceptor's entry; the page answers through launcher. */
    fun launchVipPage(activity: Activity, launcher: ActivityResultLauncher<Intent>, interceptor: VipInterceptor) {
        // Same as checkAndLaunch, with the Activity used as the Context.
        checkAndLaunch(activity, launcher, interceptor)
    }

    fun checkAndLaunch(context: Context, launcher: ActivityResultLauncher<Intent>, interceptor: VipInterceptor) {
        val page = pageFor(subConfigOf(interceptor.feature.entryId))
        // The caller's launcher receives the page's result, and the interceptor travels as a JSON
        // string extra.
        launcher.launch(Intent(context, page).putExtra(KEY_INTERCEPTOR, Gson().toJson(interceptor)))
    }
}
