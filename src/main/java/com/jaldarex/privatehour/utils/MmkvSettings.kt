package com.jaldarex.privatehour.utils

import com.tencent.mmkv.MMKV
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object MmkvSettings {

    /**
     * Fetched on first use, so MMKV must be initialized before any read or write.
     */
    private val store: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    //存储内容到本地
    fun putValue(content: Any, key: String) {
        // Writes are chosen by the runtime type of content.
        when (content) {
            is String -> {
                store.k(key, content)
            }

            is Float -> {
                store.i(key, content)
            }

            is Boolean -> {
                store.l(key, content)
            }

            is Int -> {
                store.g(content, key)
            }

            is Long -> {
                store.j(key, content)
            }

            is Double -> {
                store.h(key, content)
            }

            is ByteArray -> {
                store.m(key, content)
            }

            else -> {
                // Types not listed above are written as JSON text under the same key.
                store.k(
                    key,
                    Json.encodeToString(content)
                )
            }
        }
    }

    fun getString(key: String, defaultValue: String): String {
        // A null from the store comes back as an empty string, not as defaultValue.
        return store.e(key, defaultValue) ?: ""
    }

    fun getDouble(): Double {
        return store.b(0.0)
    }

    fun getBoolean(key: String, value: Boolean): Boolean {
        return store.a(key, value)
    }
}
