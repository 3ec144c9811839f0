// Stand-in for the Zeus SDK's tools. Switches, channel and parameters come from the Java
// system properties zeus.<switch name>, zeus.channel, zeus.customParam and zeus.testEnv.
// There is no store, QQ app or redemption code server here.
package com.zeus.sdk.tools;

import android.content.Context;
import android.util.Log;

import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresAwardCallback;

public class SdkTools {
	public static boolean swichState(String name) {
		return Boolean.getBoolean("zeus." + name);
	}

	public static String getChannelName() {
		return System.getProperty("zeus.channel", "");
	}

	public static String getCustomParam() {
		return System.getProperty("zeus.customParam", "");
	}

	public static boolean isTestEnv() {
		return Boolean.getBoolean("zeus.testEnv");
	}

	public static long getStandardTime() {
		return System.currentTimeMillis();
	}

	public static boolean showAdTip(Context context) {
		return false;
	}

	public static boolean skipQQChat(String qq) {
		Log.i("Zeus", "skipQQChat " + qq);
		return false;
	}

	public static void gotoMarket(AresAwardCallback callback) {
		Log.i("Zeus", "gotoMarket");
		callback.onAward("market");
	}

	public static void useRedemptionCode(String code, DataCallback<String> callback) {
		Log.i("Zeus", "useRedemptionCode " + code);
		callback.onFailed(-1, "no code server");
	}
}
