/*
 * An OkHttp interceptor that builds a fresh header object for every request. The values come from
 * the package name, the stored campaign, channel and user id (each defaulting to empty), the first
 * locale's country, the current time and the Android ID. Gson turns that object into a JSON tree,
 * and every non-null field is copied onto the request as a header.
 */
package interceptor

import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jaldarex.privatehour.network.support.DefaultHttpHeader
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.MmkvSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the DefaultHttpHeader fields (app, channel, user and device) to every request as headers.
 */
class PrimaryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = AppContextHolder.getContext()
        val header = DefaultHttpHeader(
            appId = context.packageName,
            campaign = MmkvSettings.getString("config_campaign", ""),
            channel = MmkvSettings.getString("config_channel", ""),
            country = context.resources.configuration.locales[0].country,
            currentTime = System.currentTimeMillis(),
            token = MmkvSettings.getString("config_user_id", ""),
            packageName = context.packageName,
        )
        // A null Android ID becomes an empty string, so the header is still sent.
        header.androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val builder = chain.request().newBuilder()
        // Header names are Gson's field names, so renaming a DefaultHttpHeader field renames the
        // header the backend receives.
        val fields: JsonObject = Gson().toJsonTree(header).asJsonObject
        for ((name, value) in fields.entrySet()) {
            // header() replaces any existing header of the same name, and numbers such as
            // currentTime are sent as their decimal text.
            if (!value.isJsonNull) builder.header(name, value.asString)
        }
        return chain.proceed(builder.build())
    }
}
