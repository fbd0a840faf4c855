package io.dcloud.feature.payment.weixin;

import android.app.Activity;

/**
 * Stand-in for uni-app's WeChat payment callback activity, a billing service that no registry
 * serves: a plain Activity that never reports a payment as made.
 */
public class AbsWXPayCallbackActivity extends Activity {
}
