// Stands in for the Baidu OAuth SDK's sign-in page: an activity holding its web client in d.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;

import com.baidu.oauth.sdkbqt.auth.j;

public class WebViewActivity extends Activity {
    public j d;
}
