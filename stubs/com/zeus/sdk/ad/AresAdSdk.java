// Stand-in for the Zeus SDK's ads: no ad network is here, so each ad shown is at once
// reported as watched (video) or tapped (interstitial), and every other call is logged.
package com.zeus.sdk.ad;

import android.app.Activity;
import android.util.Log;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;

import java.util.HashMap;
import java.util.Map;

public class AresAdSdk {
	private static final AresAdSdk instance = new AresAdSdk();
	private final Map<String, AdType> awardAds = new HashMap<>();
	private IAdCallbackListener callbackListener;

	public static AresAdSdk getInstance() {
		return instance;
	}

	private void log(String call) {
		Log.i("Zeus", call);
	}

	public void init(Activity activity, IAdListener listener) {
		log("ad init");
		listener.onInitResult(1, "init");
	}

	public void setAdCallbackListener(IAdCallbackListener listener) {
		callbackListener = listener;
	}

	private void show(AdType type, String name, boolean reward, AdCallbackType state) {
		log("show " + type + " " + name + " " + reward);
		if (reward) {
			awardAds.put(name, type);
		}
		if (callbackListener != null) {
			callbackListener.onAdCallback(type, state, name);
		}
	}

	public void showVideo(Activity activity, String name, boolean reward) {
		show(AdType.VIDEO, name, reward, AdCallbackType.PLAY_FINISH);
	}

	public void showInterstitial(Activity activity, String name, boolean reward) {
		show(AdType.INTERSTITIAL, name, reward, AdCallbackType.CLICK_AD);
	}

	public AdType hasAwardAd(String name) {
		return awardAds.get(name);
	}

	public void showBanner(Activity activity, int position, String code) {
		log("showBanner " + position + " " + code);
	}

	public void closeAd(AdType type) {
		log("closeAd " + type);
	}

	public void closeAd() {
		log("closeAd all");
	}

	public void exit() {
		log("ad exit");
	}
}
