/*
 * All behavior is inherited from the Umeng WeChat callback activity.
 */
package com.quadalor.app.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
