/*
 * Drives a plugin module under Robolectric the way the host runtime would, and YGExcelModuleTest
 * reuses its helpers. createModule builds the module and gives it a page instance over the
 * Activity. call then calls the module by reflection and collects what it reports. It detects a
 * permission prompt that the call raised by comparing the Activity's last request before and after
 * the call, and answers that prompt.
 */
package com.brideria.unexcelmodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: does the uni-app runtime's part and no more. It finds the module through the app's
 * plugin registration, creates it over an Activity, calls the @JSMethod named by -Dmethod with the
 * options read from the file named by -Doptions, prints what the callback gets, and hands the
 * module the answer to its storage-permission prompt, here a grant.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcelModuleExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The options file must hold one JSON object in UTF-8. If the options property is unset,
        // Paths.get receives null and throws.
        JSONObject options = JSON.parseObject(new String(
                Files.readAllBytes(Paths.get(System.getProperty("options"))), StandardCharsets.UTF_8));
        // A run from this entry point always grants the permission.
        for (Object result : call(createModule(activity), System.getProperty("method"), options, true)) {
            System.out.println(result);
        }
    }

    /**
     * Creates the module class that dcloud_uniplugins.json in the app's assets names, over the activity.
     */
    static WXModule createModule(Activity activity) throws Exception {
        try (InputStream in = activity.getAssets().open("dcloud_uniplugins.json")) {
            // Only the first plugin of the first nativePlugins entry is used.
            JSONObject plugin = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("nativePlugins").getJSONObject(0).getJSONArray("plugins").getJSONObject(0);
            // The named class must have a public no-argument constructor and extend WXModule.
            WXModule module = (WXModule) Class.forName(plugin.getString("class")).getConstructor().newInstance();
            // The module reads its Context through this instance, so it must be set before any
            // method is called.
            module.mWXSDKInstance = new WXSDKInstance(activity);
            return module;
        }
    }

    /**
     * Calls the module's @JSMethod by name; a permission prompt that the call raises is answered
     * with grant. Returns what the callback got.
     */
    static List<Object> call(WXModule module, String method, JSONObject options, boolean grant) throws Exception {
        List<Object> results = new ArrayList<>();
        Activity activity = (Activity) module.mWXSDKInstance.getContext();
        // The last request is recorded before the call, so a prompt left over from an earlier call
        // is not answered a second time. The check at 458 compares object identity.
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        for (Method jsMethod : module.getClass().getMethods()) {
            // Every public overload with this name that carries @JSMethod is invoked with
            // (options, callback). An overload with any other parameters makes invoke throw. If no
            // method matches, the list stays empty.
            if (jsMethod.getName().equals(method) && jsMethod.isAnnotationPresent(JSMethod.class)) {
                // Every invoke of the callback adds its value, including the values sent while the
                // module handles the permission answer below.
                jsMethod.invoke(module, options, (JSCallback) results::add);
            }
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != before) {
            int[] grantResults = new int[request.requestedPermissions.length];
            // Each requested permission gets the same answer: all of them granted, or all of them
            // denied.
            Arrays.fill(grantResults, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (grant) {
                // The permissions are granted in the Shadow Application before the module is told.
                // That way a permission check made while the module handles the answer already
                // sees them as granted.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            }
            module.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grantResults);
        }
        return results;
    }
}
