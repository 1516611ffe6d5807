// Stand-in for the Alibaba ACCS config bundled in UMeng Push (com.taobao.accs.AccsClientConfig): holds the
// application context that the push agent hands it.
package com.taobao.accs;

import android.content.Context;

public class AccsClientConfig {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
