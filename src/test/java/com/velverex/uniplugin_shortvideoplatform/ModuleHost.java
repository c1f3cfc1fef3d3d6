package com.velverex.uniplugin_shortvideoplatform;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Joins the module to a host page's activity as the uni-app runtime does, and plays the other apps. */
public abstract class ModuleHost {
    protected Activity activity;
    protected ShortvideoplatformModule module;
    protected final List<Object> results = new ArrayList<>();

    @Before
    public void joinModule() throws ReflectiveOperationException {
        // FileProvider keeps each authority's roots for the process; every test has its own files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // A plain Activity stands in for the host page's activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new ShortvideoplatformModule();
        // The module reaches its activity through mWXSDKInstance, so this must be set before any
        // call.
        module.mWXSDKInstance = new WXSDKInstance(activity);
    }

    @After
    public void destroyModule() {
        // Deletes each test's shared copies and drops answers still pending, so none reach the
        // next test.
        module.onActivityDestroy();
    }

    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // After this, PackageManager reports the package as installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** What the last callback received. */
    protected JSONObject result() {
        // Throws IndexOutOfBoundsException when no callback has fired yet.
        return (JSONObject) results.get(results.size() - 1);
    }

    /** The Intent the module started last, which must exist. */
    protected Intent sent() {
        // getNextStartedActivity removes the Intent it returns, so each call returns the next one
        // once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no Intent was started", intent);
        return intent;
    }

    protected static JSONObject request(Intent sent) {
        // The tests read each request as the JSON in its "request" extra.
        return JSON.parseObject(sent.getStringExtra("request"));
    }

    /** Plays the other app answering: starts the named activity of this app with the answer. */
    protected void deliver(Intent answer) throws ClassNotFoundException {
        // setup() runs onCreate, where the entry activity passes the answer on.
        Robolectric.buildActivity(Class.forName(answer.getComponent().getClassName()).asSubclass(Activity.class), answer).setup();
        // Runs work posted to the main looper, so callbacks land before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected File sharedFile(String name) {
        // This is the directory that the expected content URIs map to under shareData.
        return new File(activity.getExternalFilesDir(null), "shareData/" + name);
    }

    /** A small PNG that the host page wants to share. */
    protected String localImage(String name) throws IOException {
        // The cache dir lies outside shareData, so a share has to copy the file.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(android.util.Base64.decode(PNG_BASE64, android.util.Base64.DEFAULT));
        }
        return file.getPath();
    }

    protected static final String PNG_BASE64 = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";
}
