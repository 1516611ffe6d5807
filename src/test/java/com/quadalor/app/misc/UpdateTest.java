/*
 * Checks update checking from the settings screen. The update service is bound in-process. A first
 * check expects 暂无新版本. The backend is then switched to offer an upgrade, and the test walks
 * through the upgrade and download dialogs until an install intent for the downloaded file is
 * started. The finally block turns the upgrade flag off again, so later tests see no upgrade even
 * when an assertion fails.
 */
package com.quadalor.app.misc;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.service.AppUpdateService;
import com.quadalor.app.ui.activity.set.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 检查更新 on the settings screen asks the stand-in for the latest version and downloads it. */
public class UpdateTest extends AppTestCase {

    @Test
    public void checkTellsNoUpdateThenDownloadsTheUpgrade() throws Exception {
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Robolectric starts no real services; this makes a bindService call for AppUpdateService
        // hand back the binder of a service built right here.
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
            View dialog = dialogWith("版本升级");
            assertTrue(texts(dialog).contains("新版本1.0.1：修复已知问题，优化使用体验"));
            tap(dialog, "立即更新");
            tap(dialogWith("下载新版本"), "继续下载");
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Polls until the finished download has started an activity.
                    return app.peekNextStartedActivity() != null;
                }
            });
            Intent install = app.getNextStartedActivity();
            // The MIME type marks an APK install. The intent's data is a file path, and the file's
            // bytes are read and compared as UTF-8 text.
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("安装包（替身）", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()),
                    StandardCharsets.UTF_8));
        } finally {
            backend.needUpgrade(false);
        }
    }
}
