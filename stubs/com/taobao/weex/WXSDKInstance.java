/*
 * Holds nothing here but the given Context.
 */
package com.taobao.weex;

import android.content.Context;

/**
 * Stand-in for the uni-app/Weex runtime's page instance, which no registry serves: it holds the
 * Context that the page runs in.
 */
public class WXSDKInstance {

    private final Context mContext;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
