package com.jaldarex.privatehour.utils

import com.jaldarex.privatehour.bean.WebSites
import com.tencent.mmkv.MMKV
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import netconfig.NetworkConfig

object MmkvSettings {

    /**
     * Fetched on first use, so MMKV must be initialized before any read or write.
     */
    private val store: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    /**
     * Opens the store now instead of at the first read or write.
     */
    fun init() {
        store
    }

    // The private store's getter already takes the JVM name getStore.
    @JvmName("getMmkvStore")
    fun getStore(): MMKV {
        return store
    }

    //存储内容到本地
    fun putValue(content: Any, key: String) {
        // Writes are chosen by the runtime type of content.
        when (content) {
            is String -> {
                store.encode(key, content)
            }

            is Float -> {
                store.encode(key, content)
            }

            is Boolean -> {
                store.encode(key, content)
            }

            is Int -> {
                store.encode(key, content)
            }

            is Long -> {
                store.encode(key, content)
            }

            is Double -> {
                store.encode(key, content)
            }

            is ByteArray -> {
                store.encode(key, content)
            }

            else -> {
                // Types not listed above are written as JSON text under the same key, with the
                // serializer of their runtime class.
                store.encode(
                    key,
                    Json.encodeToString(serializer(content.javaClass), content)
                )
            }
        }
    }

    fun putString(key: String, value: String) {
        store.encode(key, value)
    }

    fun getString(key: String): String {
        return getString(key, "")
    }

    fun getString(key: String, defaultValue: String): String {
        // A null from the store comes back as an empty string, not as defaultValue.
        return store.decodeString(key, defaultValue) ?: ""
    }

    fun getDouble(): Double {
        return store.decodeDouble(null, 0.0)
    }

    fun getBoolean(key: String, value: Boolean): Boolean {
        return store.decodeBool(key, value)
    }

    /**
     * The agreement and policy pages, which the backend serves under its base address.
     */
    fun getWebSites(): WebSites? {
        return WebSites(
            NetworkConfig.baseUrl + "pages/user_agreement.html",
            NetworkConfig.baseUrl + "pages/privacy_policy.html"
        )
    }
}
