/*
 * Ends WebViewActivity with the OAuth outcome. Failure returns RESULT_CANCELED with an intent
 * built from the error code and message. Success returns RESULT_OK with an intent holding the
 * response JSON.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;

import auth.OauthResponse;
import auth.OauthResult;
import callback.OauthCallback;
import mapper.OauthResultIntents;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;

public final class OauthResultCallback implements OauthCallback {
    public final WebViewActivity activity;

    public OauthResultCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onFailure(OauthResult result) {
        // The result is cast to OauthResponse, so any other OauthResult implementation throws
        // ClassCastException here and in onSuccess.
        OauthResult response = (OauthResponse) result;
        Intent intent = OauthResultIntents.createResultIntent(response.errorCode, response.getErrorMessage());
        WebViewActivity webViewActivity = this.activity;
        // RESULT_CANCELED marks cancellation, and the intent carries the error code and message.
        webViewActivity.setResult(Activity.RESULT_CANCELED, intent);
        // The result must be set before finish, because a result set after finishing is not
        // delivered to the calling activity.
        webViewActivity.finish();
    }

    @Override
    public final void onSuccess(OauthResult result) {
        OauthResponse response = (OauthResponse) result;
        Intent intent = new Intent();
        // On success the raw response JSON goes back as a string under extra_oauth_result_json,
        // with RESULT_OK.
        intent.putExtra("extra_oauth_result_json", response.json.toString());
        WebViewActivity webViewActivity = this.activity;
        webViewActivity.setResult(Activity.RESULT_OK, intent);
        webViewActivity.finish();
    }
}
