// Stands in for the Baidu OAuth SDK's helper that builds a failed sign-in's result intent.
package mapper

import android.content.Intent

object OauthResultIntents {
    @JvmStatic
    fun createResultIntent(errorCode: Int, errorMessage: String?) =
        Intent().putExtra("extra_oauth_error_code", errorCode).putExtra("extra_oauth_error_msg", errorMessage)
}
