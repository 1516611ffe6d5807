// Stand-in for the Meiqia chat SDK (com.meiqia.meiqiasdk.util.MQIntentBuilder), which no registry serves:
// the chat service is not rebuilt, so the intent opens a screen that says so.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {

    private final Context mContext;

    public MQIntentBuilder(Context context) {
        mContext = context;
    }

    public Intent build() {
        return new Intent(mContext, MQConversationActivity.class);
    }
}
