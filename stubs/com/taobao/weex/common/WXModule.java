package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the uni-app/Weex runtime's module base class, which no registry serves: the runtime
 * sets mWXSDKInstance on a module it creates and hands it the user's answer to a permission prompt.
 */
public class WXModule {

    public WXSDKInstance mWXSDKInstance;

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
