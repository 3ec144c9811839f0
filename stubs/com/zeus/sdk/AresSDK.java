// Stand-in for the Zeus SDK's lifecycle hook: it logs each event handed to it.
package com.zeus.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;

public class AresSDK {
	private static final AresSDK instance = new AresSDK();

	public static AresSDK getInstance() {
		return instance;
	}

	private void log(String call) {
		Log.i("Zeus", call);
	}

	public void onCreate() {
		log("onCreate");
	}

	public void onStart() {
		log("onStart");
	}

	public void onRestart() {
		log("onRestart");
	}

	public void onResume() {
		log("onResume");
	}

	public void onPause() {
		log("onPause");
	}

	public void onStop() {
		log("onStop");
	}

	public void onDestroy() {
		log("onDestroy");
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent " + intent.getAction());
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode + " " + resultCode);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		log("onConfigurationChanged " + newConfig.orientation);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		log("onRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
	}
}
