/*
 * post parses a JSON object and publishes its top-level keys as a map.
 */
package com.jaldarex.privatehour.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

/**
 * The splash controls of the remote ad config (e.g. isStartShowSplashAd), read by the startup
 * screen. JSON integers stay Int.
 */
object ConfigLiveDataHolder {
    private val splashController = MutableLiveData<Map<String, Any?>?>(null)

    /**
     * Read-only view of the same data. It stays null until the first post.
     */
    val configLive: LiveData<Map<String, Any?>?> = splashController

    /**
     * postValue makes this callable from any thread. Malformed JSON throws JSONException to the
     * caller, and nested objects stay JSONObject values.
     */
    fun post(json: String) {
        val obj = JSONObject(json)
        splashController.postValue(obj.keys().asSequence().associateWith { obj.opt(it) })
    }
}
