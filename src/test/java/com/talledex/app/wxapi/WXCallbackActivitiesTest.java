/*
 * Checks under Robolectric that the WeChat login/share and pay callback activities are declared
 * exported with the DCloud translucent theme. It also checks that each one, started through its
 * manifest component, is an instance of the matching DCloud base class.
 */
package com.talledex.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.talledex.app.R;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackActivitiesTest {
    /** WeChat starts the activity by its manifest entry; it must resolve, be exported and start. */
    private Activity startFromManifest(Class<? extends Activity> type) throws Exception {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), type);
        // getActivityInfo throws NameNotFoundException for an activity that is not declared, so
        // the test fails before any assert runs.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, PackageManager.GET_META_DATA);
        assertTrue(info.exported);
        assertEquals(R.style.DCloudTranslucentTheme, info.theme);
        // setup() runs create, start and resume, so a crash while the base class starts up also
        // fails the test.
        return Robolectric.buildActivity(type, new Intent().setComponent(name)).setup().get();
    }

    @Test
    public void loginAndShareCallbackStartsOnItsDCloudBase() throws Exception {
        assertTrue(startFromManifest(WXEntryActivity.class) instanceof AbsWXCallbackActivity);
    }

    @Test
    public void payCallbackStartsOnItsDCloudBase() throws Exception {
        assertTrue(startFromManifest(WXPayEntryActivity.class) instanceof AbsWXPayCallbackActivity);
    }
}
