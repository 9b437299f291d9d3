// Stands in for the Baidu OAuth SDK's sign-in callback.
package callback

import auth.OauthResult

interface OauthCallback {
    fun onFailure(result: OauthResult)
    fun onSuccess(result: OauthResult)
}
