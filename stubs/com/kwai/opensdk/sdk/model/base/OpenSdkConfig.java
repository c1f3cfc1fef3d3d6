/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): how requests open the Kuaishou app. */
package com.kwai.opensdk.sdk.model.base;

public class OpenSdkConfig {
    private boolean goToMargetAppNotInstall;
    private boolean goToMargetAppVersionNotSupport;
    private boolean setNewTaskFlag;
    private boolean setClearTaskFlag;
    private boolean showDefaultLoading;

    public boolean isGoToMargetAppNotInstall() {
        return goToMargetAppNotInstall;
    }

    public boolean isSetNewTaskFlag() {
        return setNewTaskFlag;
    }

    public boolean isSetClearTaskFlag() {
        return setClearTaskFlag;
    }

    public static class Builder {
        private final OpenSdkConfig config = new OpenSdkConfig();

        public Builder setGoToMargetAppNotInstall(boolean value) {
            config.goToMargetAppNotInstall = value;
            return this;
        }

        public Builder setGoToMargetAppVersionNotSupport(boolean value) {
            config.goToMargetAppVersionNotSupport = value;
            return this;
        }

        public Builder setSetNewTaskFlag(boolean value) {
            config.setNewTaskFlag = value;
            return this;
        }

        public Builder setSetClearTaskFlag(boolean value) {
            config.setClearTaskFlag = value;
            return this;
        }

        public Builder setShowDefaultLoading(boolean value) {
            config.showDefaultLoading = value;
            return this;
        }

        public OpenSdkConfig build() {
            return config;
        }
    }
}
