// Stand-in for the Zeus SDK's analytics: it logs each call and its arguments.
package com.zeus.sdk;

import android.util.Log;

import java.util.Map;

public class AresAnalyticsAgent {
	private static void log(String call) {
		Log.i("Zeus", call);
	}

	public static void bonus(double coin, int source) {
		log("bonus " + coin + " " + source);
	}

	public static void bonus(String item, int amount, double price, int source) {
		log("bonus " + item + " " + amount + " " + price + " " + source);
	}

	public static void buy(String item, int amount, double price) {
		log("buy " + item + " " + amount + " " + price);
	}

	public static void use(String item, int amount, double price) {
		log("use " + item + " " + amount + " " + price);
	}

	public static void startLevel(String level) {
		log("startLevel " + level);
	}

	public static void finishLevel(String level) {
		log("finishLevel " + level);
	}

	public static void failLevel(String level) {
		log("failLevel " + level);
	}

	public static void onEvent(String event) {
		log("onEvent " + event);
	}

	public static void onEvent(String event, Map<String, String> params) {
		log("onEvent " + event + " " + params);
	}

	public static void onEventValue(String event, Map<String, String> params, int value) {
		log("onEventValue " + event + " " + params + " " + value);
	}

	public static void onPlayerLevel(int level) {
		log("onPlayerLevel " + level);
	}
}
