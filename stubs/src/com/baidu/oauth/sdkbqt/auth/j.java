// Stands in for the Baidu OAuth SDK's sign-in web client: a WebView whose i() loads the page again.
package com.baidu.oauth.sdkbqt.auth;

import android.content.Context;
import android.webkit.WebView;

public class j extends WebView {
    public j(Context context) {
        super(context);
    }

    public void i() {
        reload();
    }
}
