/*
 * Shows a dimmed member compliance window whose close and subscribe buttons each run their
 * callback and then cancel the window, and loads member content into its web view.
 */
package app.callback;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import appconfig.AppConfig;

import com.jaldarex.privatehour.R;
import com.jaldarex.privatehour.utils.AdFeatureUtil;
import com.hjq.window.EasyWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemberComplianceDialog extends EasyWindow {
    public MemberComplianceDialog(FragmentActivity activity, Function0<?> closeCallback, Function0<?> subMemberCallback) {
        super(activity);
        setContentView(R.layout.dialog_compliance_member);
        setOutsideTouchable(false);
        setBackgroundDimAmount(0.5f);
        setOnClickListener(R.id.btn_member_close, new DialogClickListener(0, closeCallback));
        setOnClickListener(R.id.btn_sub_member, new DialogClickListener(1, subMemberCallback));
        View contentView = findViewById(R.id.webview_member_content);
        // A missing view or one that is not a WebView gives null, which skips both the shown
        // report and the page load.
        WebView webView = contentView instanceof WebView ? (WebView) contentView : null;
        if (webView != null) {
            AdFeatureUtil.onMemberDialogShown();
            // LOAD_NO_CACHE makes the WebView ignore its cache and fetch the page from the network
            // each time.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrl(AppConfig.memberContentUrl);
        }
    }
}
