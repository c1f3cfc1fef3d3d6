/* Part of the Kuaishou OpenSDK replacement (the SDK is not served by any registry): the activity
 * the Kuaishou app starts with its answer to a login or another request. */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.os.Bundle;

import com.kwai.auth.KwaiAuthAPI;

public class KwaiEntryActivity extends Activity {
    /** Names a login answer; any other answer is handed to the share API. */
    public static final String EXTRA_TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (KwaiAuthAPI.TYPE_LOGIN.equals(getIntent().getStringExtra(EXTRA_TYPE))) {
            KwaiAuthAPI.getInstance().handleResponse(getIntent());
        } else {
            KwaiOpenAPI.handleResponse(getIntent());
        }
        finish();
    }
}
