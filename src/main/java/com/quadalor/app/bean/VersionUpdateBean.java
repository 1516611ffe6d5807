/*
 * Wraps an update check result under result: two flags, a description and a download address, all
 * read-only.
 */
package com.quadalor.app.bean;

/**
 * 版本检查结果：是否需要升级、是否强制升级、更新说明、安装包地址
 */
public class VersionUpdateBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private boolean needUpgrade;
        private boolean forced;
        private String versionDesc;
        private String downloadUrl;

        /**
         * Boolean getters use the is prefix, so the flags read as isNeedUpgrade() and isForced().
         */
        public boolean isNeedUpgrade() {
            return needUpgrade;
        }

        public boolean isForced() {
            return forced;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
