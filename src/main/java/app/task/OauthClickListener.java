/*
 * Click handler for WebViewActivity whose action is picked by actionId: 0 calls i() on the
 * activity's client field d when it is set, and any other id opens the system settings screen.
 */
package app.task;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.baidu.oauth.sdkbqt.auth.j;
import com.baidu.oauth.sdkbqt.view.WebViewActivity;

public final class OauthClickListener implements View.OnClickListener {
    public final int actionId;

    public final WebViewActivity activity;

    public OauthClickListener(WebViewActivity webViewActivity, int actionId) {
        this.actionId = actionId;
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                WebViewActivity webViewActivity = this.activity;
                j authClient = webViewActivity.d;
                // With no client set, the click is ignored.
                if (authClient != null) {
                    authClient.i();
                    return;
                }
                return;
            default:
                // Opens the system settings screen in a new task.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // The settings screen is started from the stored activity, whatever view was
                // clicked.
                this.activity.startActivity(intent);
                return;
        }
    }
}
