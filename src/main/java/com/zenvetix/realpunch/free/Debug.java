/*
 * Sends a debug message to the Android log under the tag Unity.
 */
package com.zenvetix.realpunch.free;

import android.util.Log;

public class Debug {
	public static void Log(String message) {
		Log.d("Unity", message);
	}
}
