// Stand-in for SimpleJsBridge (com.apkfuns.jsbridge.module.JBCallback): a page's callback function.
package com.apkfuns.jsbridge.module;

public interface JBCallback {

    void apply(Object... args);
}
