package io.dcloud.share.mm;

import android.app.Activity;

/**
 * Stand-in for uni-app's WeChat share and sign-in callback activity, a sign-in service that no
 * registry serves: a plain Activity that handles no result.
 */
public class AbsWXCallbackActivity extends Activity {
}
