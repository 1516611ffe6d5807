// Stand-in for UMeng Push (com.umeng.message.PushAgent): the served 4.2.0 AAR fails to load under
// Robolectric (VerifyError). No push service here; getInstance hands the app context to ACCS as the SDK does.
package com.umeng.message;

import android.content.Context;

import com.taobao.accs.AccsClientConfig;

public class PushAgent {

    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        AccsClientConfig.setContext(context.getApplicationContext());
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** 统计应用启动，推送服务的替身不做任何事 */
    public void onAppStart() {
    }
}
