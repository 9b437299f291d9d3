/*
 * Serializes any object to JSON text, using a new Gson instance on each call.
 */
package encoding

import com.google.gson.Gson

/** Encodes a request body object as the JSON text the feedback message endpoint carries. */
object ParamEncoder {
    fun encode(value: Any): String = Gson().toJson(value)
}
