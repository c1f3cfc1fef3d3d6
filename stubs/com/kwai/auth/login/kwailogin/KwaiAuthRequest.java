/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): a login request. */
package com.kwai.auth.login.kwailogin;

public class KwaiAuthRequest {
    private String state;
    private String authMode;
    private int loginType;
    private String[] platformArray;

    public String getState() {
        return state;
    }

    public String getAuthMode() {
        return authMode;
    }

    public int getLoginType() {
        return loginType;
    }

    public String[] getPlatformArray() {
        return platformArray;
    }

    public static class Builder {
        private final KwaiAuthRequest request = new KwaiAuthRequest();

        public Builder setState(String state) {
            request.state = state;
            return this;
        }

        public Builder setAuthMode(String authMode) {
            request.authMode = authMode;
            return this;
        }

        public Builder setLoginType(int loginType) {
            request.loginType = loginType;
            return this;
        }

        public Builder setPlatformArray(String[] platformArray) {
            request.platformArray = platformArray;
            return this;
        }

        public KwaiAuthRequest build() {
            return request;
        }
    }
}
