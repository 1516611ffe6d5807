// Stand-in for SimpleJsBridge (com.apkfuns.jsbridge.JsBridgeConfig): the modules that every
// JsBridge.loadModule() loads; the Application registers them.
package com.apkfuns.jsbridge;

import com.apkfuns.jsbridge.module.JsStaticModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsBridgeConfig {

    private static final JsBridgeConfig sSetting = new JsBridgeConfig();

    final List<Class<? extends JsStaticModule>> mDefaultModules = new ArrayList<>();

    public static JsBridgeConfig getSetting() {
        return sSetting;
    }

    @SafeVarargs
    public final JsBridgeConfig registerDefaultModule(Class<? extends JsStaticModule>... modules) {
        mDefaultModules.addAll(Arrays.asList(modules));
        return this;
    }
}
