/*
 * Stateless helpers shared across screens: visibility changes and toasts, JSON conversion through
 * one shared Gson instance, and reading raw resources. Analytics events are written to the debug
 * log and then sent to the backend in the app scope. It also shows interstitials with a fallback
 * and unpacks the Alipay result map.
 */
package com.jaldarex.privatehour.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import app.provider.InterstitialListener
import com.google.gson.Gson
import com.jaldarex.jinshida_sdk.ad.AdManager
import com.jaldarex.privatehour.bean.PayResult
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * View, JSON, raw-resource, event and pay-result helpers shared by the screens.
 */
object ViewUtils {
    private val gson = Gson()

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.625 gives
     * 26.25 + 0.5 = 26.75, so 26 px.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        // GONE also releases the view's space, so the siblings reflow.
        view.visibility = View.GONE
    }

    /** Keeps the view's place in the layout. */
    fun hideView(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun refreshView(view: View) {
        // requestLayout re-measures the view after a size change; invalidate redraws it even when
        // the size is unchanged.
        view.requestLayout()
        view.invalidate()
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes resId: Int, context: Context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Gson returns null for a null json string, which is why the result is nullable.
     */
    fun <T> fromJson(jsonClass: Class<T>, json: String?): T? = gson.fromJson(json, jsonClass)

    /**
     * A null input gives null rather than the text "null".
     */
    fun toJson(any: Any?): String? = any?.let { gson.toJson(it) }

    /**
     * The whole resource is read into one string, and use closes the stream even if reading
     * throws.
     */
    fun readRaw(context: Context, id: Int): String =
        context.resources.openRawResource(id).bufferedReader().use { it.readText() }

    /**
     * Every analytics event goes to the backend's report log, off the caller's thread.
     */
    fun logEvent(event: String, params: Map<String, Any?>?) {
        // MainScreenTest counts this exact message format, for example "event app_main_show
        // {is_first_time=1}", where the braces are the map's toString; changing the format breaks
        // those assertions.
        Log.d("ViewUtils", "event $event $params")
        // A null params map is sent as an empty JSON object.
        val json = JSONObject()
            .put("event", event)
            .put("params", JSONObject(params ?: emptyMap<String, Any?>()))
        // The report runs in the app-wide scope, so it is not cancelled with the calling screen
        // and the caller never waits for it.
        AppContextHolder.appScope.launch {
            ConfigHelper.reportLog(null, json)
        }
    }

    /**
     * Shows an interstitial through the ad manager; listener hears how it ends. With no manager,
     * onNoAd runs at once.
     */
    fun showAd(
        adManager: AdManager?,
        activity: Activity,
        listener: InterstitialListener,
        onNoAd: (() -> Any?)? = null
    ) {
        if (adManager == null) {
            onNoAd?.invoke()
            return
        }
        adManager.showInterstitial(activity, listener)
    }

    /**
     * Reads the pay task's answer (a map), hands its result text to onResult and returns it.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseAlipayResponse(response: Any?, onResult: (String) -> Any?): PayResult {
        // Anything that is not a map becomes PayResult(null), and a null result text reaches
        // onResult as an empty string.
        val payResult = PayResult(response as? Map<String, String>)
        onResult(payResult.result ?: "")
        return payResult
    }
}
