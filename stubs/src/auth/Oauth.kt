// Stands in for the Baidu OAuth SDK's sign-in result: an error code and message, and on success
// the answer's JSON.
package auth

import org.json.JSONObject

open class OauthResult {
    @JvmField var errorCode = 0
    var errorMessage: String? = null
}

class OauthResponse : OauthResult() {
    @JvmField var json = JSONObject()
}
