package com.quadalor.app.misc;

import android.content.ComponentName;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.service.AppUpdateService;
import com.quadalor.app.ui.activity.set.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 40: 检查更新 on the settings screen asks the stand-in for the latest version. */
public class UpdateTest extends AppTestCase {

    @Test
    public void checkTellsNoUpdateThenShowsTheUpgrade() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(),
                AppUpdateService.class), Robolectric.buildService(AppUpdateService.class).create().get().onBind(null));
        // as on a device, unbinding does not call onServiceDisconnected (that clears the helper's context)
        app.setUnbindServiceCallsOnServiceDisconnected(false);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, "检查更新");
        waitForToast("暂无新版本");
        backend.needUpgrade(true);
        try {
            tap(set, "检查更新");
            assertNotNull(withText(dialogWith("版本升级"), "立即更新"));
        } finally {
            backend.needUpgrade(false);
        }
    }
}
