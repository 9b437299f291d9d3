/*
 * Unwraps the backend's envelope. The body is parsed as RawHttpResult and replaced by its data
 * string; otherwise an IOException is thrown, so the call fails with that message.
 */
package interceptor

import com.google.gson.Gson
import com.jaldarex.privatehour.network.support.RawHttpResult
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * The backend wraps each answer in a RawHttpResult; this hands the call its data, or fails the
 * call with msg when code is not 200.
 */
class SecondaryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        // Failed HTTP responses pass through unread and unchanged.
        if (!response.isSuccessful) return response
        // string() consumes the body, so the response is rebuilt below with a new one; an empty
        // body parses to null and fails the call.
        val raw = Gson().fromJson(body.string(), RawHttpResult::class.java)
            ?: throw IOException("empty answer")
        if (raw.code != 200) throw IOException("code ${raw.code}: ${raw.msg}")
        // A null data field becomes an empty body, labelled application/json.
        return response.newBuilder()
            .body((raw.data ?: "").toResponseBody("application/json".toMediaType()))
            .build()
    }
}
