/*
 * Runs a call script against one ShortvideoplatformModule and prints everything observable. Each
 * non-blank line not starting with # is split into a method name and a JSON object, then matched
 * to a public @UniJSMethod and invoked. After each call it prints the return value, the callback's
 * JSON and every Intent the host activity started. Packages listed in the installed property exist
 * only in Robolectric's package manager.
 */
package com.velverex.uniplugin_shortvideoplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.TreeSet;

/**
 * Plays the uni-app runtime's part for the README's start command (kept out of the test run): a
 * host page's activity, the packages named in -Dinstalled= on the device, and the calls in the
 * file named by -Dcalls= (a method name and its JSON object a line) made in order on one module.
 */
@RunWith(RobolectricTestRunner.class)
public class UniHostExample {
    @Test
    public void run() throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = host.get();
        // Splitting an empty property gives one empty string, which the isEmpty check skips.
        for (String packageName : System.getProperty("installed", "").split(",")) {
            if (!packageName.isEmpty()) {
                PackageInfo info = new PackageInfo();
                info.packageName = packageName;
                shadowOf(activity.getPackageManager()).installPackage(info);
            }
        }
        ShortvideoplatformModule module = new ShortvideoplatformModule();
        module.mWXSDKInstance = new WXSDKInstance(activity);
        // This one callback is shared by all calls and only prints, so results are not kept.
        JSCallback callback = result -> System.out.println("callback: " + JSON.toJSONString(result));

        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String name = line.split("\\s+", 2)[0];
            // A line with only a name gets an empty object. For example, onKwaiAuth {"state":"k1"}
            // gives the name onKwaiAuth and that object.
            JSONObject data = JSON.parseObject(line.substring(name.length()).trim().isEmpty() ? "{}" : line.substring(name.length()));
            Method method = null;
            // getMethods sees only public methods, and if several annotated methods share the
            // name, the last one listed wins.
            for (Method candidate : ShortvideoplatformModule.class.getMethods()) {
                if (candidate.getName().equals(name) && candidate.isAnnotationPresent(UniJSMethod.class)) {
                    method = candidate;
                }
            }
            if (method == null) {
                System.out.println("no @UniJSMethod named " + name);
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Every JSCallback parameter gets the printing callback and every other parameter
                // gets the parsed object, so a method taking other types fails in invoke.
                args[i] = types[i] == JSCallback.class ? callback : data;
            }
            Object returned = method.invoke(module, args);
            // Idling the main looper runs any work the call posted, so callbacks and started
            // Intents appear before they are printed.
            shadowOf(Looper.getMainLooper()).idle();
            if (method.getReturnType() != void.class) {
                System.out.println("returned: " + returned);
            }
            Intent started;
            // getNextStartedActivity removes each Intent it returns, so this loop drains all of
            // them in order.
            while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                printIntent(started);
            }
        }
        // The module is torn down before the host activity, as ModuleHost does after each test.
        module.onActivityDestroy();
        host.destroy();
    }

    private static void printIntent(Intent intent) {
        System.out.println("started: " + (intent.getComponent() != null ? intent.getComponent().flattenToShortString()
                : intent.getAction() + " in " + intent.getPackage()) + (intent.getData() != null ? " on " + intent.getData() : "")
                + ", flags 0x" + Integer.toHexString(intent.getFlags()));
        Bundle extras = intent.getExtras();
        // Keys are sorted so the output order is stable, and an Intent with no extras prints no
        // keys.
        for (String key : extras == null ? new TreeSet<String>() : new TreeSet<>(extras.keySet())) {
            Object value = extras.get(key);
            // Extras starting with "{", such as the request extra, are parsed as JSON and
            // pretty-printed.
            if (value instanceof String && ((String) value).startsWith("{")) {
                value = JSON.toJSONString(JSON.parseObject((String) value), SerializerFeature.PrettyFormat);
            }
            System.out.println("  " + key + " = " + value);
        }
    }
}
