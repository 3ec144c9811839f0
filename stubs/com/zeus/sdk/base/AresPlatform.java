// Stand-in for the Zeus SDK's platform: sign-in and billing. There is no account or billing
// service here: every sign-in fails and every payment is unpaid.
package com.zeus.sdk.base;

import android.app.Activity;
import android.util.Log;

import com.zeus.sdk.param.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class AresPlatform {
	private static final AresPlatform instance = new AresPlatform();
	private AresInitListener listener;
	private boolean paid;
	private String lastBody;

	public static AresPlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, AresInitListener listener) {
		Log.i("Zeus", "init");
		this.listener = listener;
		listener.onInitResult(1, "init");
		Log.i("Zeus", "login failed: no account service here");
		listener.onLoginResult(5, null);
	}

	public void pay(Activity activity, PayParams params) {
		Log.i("Zeus", "pay " + params.getProductId());
		try {
			lastBody = new JSONObject().put("productId", params.getProductId()).toString();
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		listener.onPayResult(paid ? 10 : 11, lastBody);
	}

	public void checkPay(AresPayListener payListener) {
		Log.i("Zeus", "checkPay");
		payListener.onResult(paid ? 10 : 11, lastBody);
	}

	public void exitSDK(AresExitListener exitListener) {
		Log.i("Zeus", "exitSDK");
		exitListener.onGameExit();
	}
}
