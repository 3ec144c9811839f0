/*
 * Bridges calls from Unity game scripts to the Ares platform, ad and analytics SDKs, and reports
 * results back through UnityPlayer.UnitySendMessage to a Unity object named "Global". onCreate
 * starts the platform SDK, then the AresSDK lifecycle, then the ad SDK, whose init callback
 * registers the ad event listener. The _customVal field is state shared between the show calls and
 * that listener: ShowVideo and ShowInterstitial store a caller value before showing an ad, and the
 * listener reads it back to tag the finished ad. Payment results reach Unity as "succ_" or "fail_"
 * plus a product id, and every lifecycle override is forwarded to AresSDK.
 */
package com.zenvetix.realpunch.free;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresExitListener;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Request code used when asking for CALL_PHONE; the grant result arrives in
	 * onRequestPermissionsResult, which passes it on to AresSDK.
	 */
	private final static int PERMISSION_CALL_PHONE_REQUEST_CODE = 1001;
	/**
	 * Value from the most recent ShowVideo or ShowInterstitial call, read by the ad callback; -1
	 * until either is called.
	 */
	int _customVal;

	public MainActivity() {
		super();
		_customVal = -1;
	}

	/**
	 * Posts to the UI thread of UnityPlayer.currentActivity, so callers on any thread can use it.
	 */
	public static void ShowToast(final String content) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(UnityPlayer.currentActivity, content, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void Bonus(double coin, int source) {
		AresAnalyticsAgent.bonus(coin, source);
	}

	public void Bonus(String item, int amount, double price, int source) {
		AresAnalyticsAgent.bonus(item, amount, price, source);
	}

	public void Buy(String item, int amount, double price) {
		AresAnalyticsAgent.buy(item, amount, price);
	}

	/**
	 * When permission is missing, it is requested only if no rationale should be shown, and
	 * nothing else happens: the call is not placed after a later grant, so Unity must call again.
	 * The number is appended to "tel:" as given.
	 */
	public void CallPhone(String phoneNumber) {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE_REQUEST_CODE);
			}
		} else {
			Uri uri = Uri.parse("tel:" + phoneNumber);
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			startActivity(intent);
		}
	}

	/**
	 * Same as CanShowSwich("showMarket").
	 */
	public boolean CanShowMarket() {
		return SdkTools.swichState("showMarket");
	}

	public boolean CanShowSwich(String name) {
		return SdkTools.swichState(name);
	}

	/**
	 * Returns true for every varName.
	 */
	public boolean CheckCtrl(String varName) {
		return true;
	}

	/**
	 * Only result code 10 is forwarded, as "succ_" plus the raw body; any other code sends nothing
	 * to Unity.
	 */
	public void CheckPay() {
		ShowToast("CheckPay");
		AresPlatform.getInstance().checkPay(new AresPayListener() {
			public void onResult(int code, String body) {
				if (code == 10) {
					UnityPlayer.UnitySendMessage("Global", "PayCallBack",
						"succ_" + body
					);
				}
			}
		});
	}

	/**
	 * Unity codes 1 to 5 map to SPLASH, BANNER, INTERSTITIAL, NATIVE and VIDEO; any other value,
	 * such as 0 or 9, falls back to BANNER. For example, type 3 closes the interstitial.
	 */
	public void CloseAd(int type) {
		AdType adType = AdType.BANNER;
		if (type == 1) {
			adType = AdType.SPLASH;
		} else if (type == 2) {
			adType = AdType.BANNER;
		} else if (type == 3) {
			adType = AdType.INTERSTITIAL;
		} else if (type == 4) {
			adType = AdType.NATIVE;
		} else if (type == 5) {
			adType = AdType.VIDEO;
		}
		AresAdSdk.getInstance().closeAd(adType);
	}

	public void CloseAllAd() {
		AresAdSdk.getInstance().closeAd();
	}

	public void FailLevel(String missionStage) {
		AresAnalyticsAgent.failLevel(missionStage);
	}

	public void FinishLevel(String missionStage) {
		AresAnalyticsAgent.finishLevel(missionStage);
	}

	public String GetChannelName() {
		return SdkTools.getChannelName();
	}

	public String GetCustomParam() {
		return SdkTools.getCustomParam();
	}

	public long GetStandardTime() {
		return SdkTools.getStandardTime();
	}

	public void GotoMarket() {
		SdkTools.gotoMarket(new AresAwardCallback() {
			public void onAward(String code) {
				UnityPlayer.UnitySendMessage("Global", "GotoMarketCallback", code);
			}
		});
	}

	/**
	 * Fixed answer, not queried from the ad SDK.
	 */
	public boolean HasBanner() {
		return true;
	}

	/**
	 * Asks the SDK which award ad type is ready for name and returns true only for INTERSTITIAL;
	 * if a VIDEO is ready this returns false while HasVideo returns true.
	 */
	public boolean HasInterstitial(String name) {
		AdType adType = AresAdSdk.getInstance().hasAwardAd(name);
		ShowToast("HasInterstitial" + adType);
		if (adType == AdType.INTERSTITIAL) {
			return true;
		}
		return false;
	}

	/**
	 * Fixed answer, not queried from the ad SDK.
	 */
	public boolean HasInterstitialGift(String name) {
		return false;
	}

	/**
	 * Fixed answer, not queried from the ad SDK.
	 */
	public boolean HasMore(String name) {
		return true;
	}

	/**
	 * Fixed answer, not queried from the ad SDK.
	 */
	public boolean HasNative(String name) {
		return true;
	}

	public boolean HasVideo(String name) {
		ShowToast("HasVideo" + name);
		AdType adType = AresAdSdk.getInstance().hasAwardAd(name);
		if (adType == AdType.VIDEO) {
			return true;
		}
		return false;
	}

	/**
	 * The ad callback listener is registered only once init reports back, whatever the status;
	 * award events from this listener are ignored.
	 */
	public void InitADSDK() {
		AresAdSdk.getInstance().init(this, new IAdListener() {
			public void onAward(String s) {

			}

			public void onInitResult(int status, String msg) {
				MainActivity.this.SetAdCallbackListener();
			}
		});
	}

	/**
	 * Of these callbacks, only login code 5 and the pay result do anything; init, logout and
	 * account switches are ignored.
	 */
	public void InitSDK() {
		AresPlatform.getInstance().init(this,
			new AresInitListener() {
				public void onInitResult(int code, String msg) {
					switch (code) {
						default:
							break;
					}
				}

				public void onLoginResult(int code, AresToken token) {
					switch (code) {
						case 5:
							Toast.makeText(MainActivity.this, "登录失败 ---- Demo提示,请修改", Toast.LENGTH_LONG).show();
							break;
						default:
							break;
					}
				}

				public void onLogout() {

				}

				// productId stays "0" if body is not JSON or has no productId. Example: code 10
				// with body {"productId":"gem1"} sends "succ_gem1"; codes 11, 33 and 34 all send
				// "fail_gem1"; any other code sends nothing.
				public void onPayResult(int code, String body) {
					String productId = "0";
					try {
						JSONObject dataJSON = new JSONObject(body);
						productId = dataJSON.getString("productId");
					} catch (JSONException e) {
					}
					switch (code) {
						case 10:
							UnityPlayer.UnitySendMessage("Global", "PayCallBack",
								"succ_" + productId
							);
							break;
						case 11:
							UnityPlayer.UnitySendMessage("Global", "PayCallBack",
								"fail_" + productId
							);
							break;
						case 33:
							UnityPlayer.UnitySendMessage("Global", "PayCallBack",
								"fail_" + productId
							);
							break;
						case 34:
							UnityPlayer.UnitySendMessage("Global", "PayCallBack",
								"fail_" + productId
							);
							break;
						default:
							break;
					}
				}

				public void onSwitchAccount(AresToken token) {

				}
			}
		);
	}

	public boolean IsTestEnv() {
		return SdkTools.isTestEnv();
	}

	public void OnEvent(String event) {
		Debug.Log("zeus----------" + event);
		AresAnalyticsAgent.onEvent(event);
	}

	public void OnEvent(String eventName, Map<String, String> params) {
		AresAnalyticsAgent.onEvent(eventName, params);
	}

	public void OnEventValue(String eventName, Map<String, String> params, int value) {
		AresAnalyticsAgent.onEventValue(eventName, params, value);
	}

	public void OnPlayerLevel(int level) {
		AresAnalyticsAgent.onPlayerLevel(level);
	}

	public void OpenEmail() {
		Uri uri = Uri.parse("mailto:support@mail.example");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
	}

	/**
	 * Buy count is always 1. The result comes back asynchronously through onPayResult, which is
	 * registered in InitSDK, so InitSDK must have run first.
	 */
	public void Pay(String itemId, String itemName, String desc, int price) {
		ShowToast("Pay");
		PayParams params = new PayParams();
		params.setProductId(itemId);
		params.setProductName(itemName);
		params.setProductDesc(desc);
		params.setBuyNum(1);
		params.setPrice(price);
		AresPlatform.getInstance().pay(this, params);
	}

	/**
	 * Forwards just two events: video PLAY_FINISH and interstitial CLICK_AD. Because one field
	 * holds the value, a second show call before the callback arrives replaces the value the first
	 * ad would report.
	 */
	public void SetAdCallbackListener() {
		AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
			public void onAdCallback(AdType type, AdCallbackType state, String s) {
				// Subtracting 1000 undoes the ShowVideo offset: ShowVideo(7, id) stores 1007, so
				// Unity receives "succ_7".
				if (type == AdType.VIDEO && state == AdCallbackType.PLAY_FINISH) {
					Debug.Log("zeus---VIDEO-----------PLAY_FINISH");
					UnityPlayer.UnitySendMessage("Global", "VedioPlayedCallback",
						"succ_" + (_customVal - 1000)
					);
				} else if (type == AdType.INTERSTITIAL && state == AdCallbackType.CLICK_AD) {
					// Sends _customVal exactly as ShowInterstitial stored it, with no prefix or
					// offset.
					Debug.Log("zeus---INTERSTITIAL-----------CLICK_AD");
					UnityPlayer.UnitySendMessage("Global", "InterstitialPlayedCallback",
						String.valueOf(_customVal)
					);
				}
			}
		});
	}

	public boolean ShowAdTip(Context context) {
		return SdkTools.showAdTip(context);
	}

	public void ShowBanner(int position, String code) {
		ShowToast("ShowBanner");
		AresAdSdk.getInstance().showBanner(this, position, code);
	}

	public void ShowExit() {
		ShowToast("ShowExit");
		AresPlatform.getInstance().exitSDK(new AresExitListener() {
			public void onGameExit() {
				UnityPlayer.UnitySendMessage("Global", "ExitCallback", "1");
			}
		});
	}

	/**
	 * reward 0 shows the interstitial without the reward flag; any other value, negative included,
	 * sets it.
	 */
	public void ShowInterstitial(String id, int reward, int customVal) {
		ShowToast("ShowInterstitial-" + id + "-" + reward);
		Debug.Log("zeus--------------ShowInterstitial");
		_customVal = customVal;
		if (reward == 0) {
			AresAdSdk.getInstance().showInterstitial(this, id, false);
		} else {
			AresAdSdk.getInstance().showInterstitial(this, id, true);
		}
	}

	public void ShowVideo(int customVal, String id) {
		ShowToast("ShowVideo" + customVal + id);
		Debug.Log("zeus--------------ShowVideo");
		// offset by 1000; the video callback subtracts it again
		_customVal = (customVal + 1000);
		// Video is always shown with the reward flag set.
		AresAdSdk.getInstance().showVideo(this, id, true);
	}

	public boolean SkipQQ(String qq) {
		return SdkTools.skipQQChat(qq);
	}

	public void StartLevel(String mainLevel) {
		AresAnalyticsAgent.startLevel(mainLevel);
	}

	public void Use(String item, int amount, double price) {
		AresAnalyticsAgent.use(item, amount, price);
	}

	/**
	 * Failure sends "code_msg" to UseRedemptionCodeCallbackFail; success sends the SDK's returned
	 * string to UseRedemptionCodeCallbackSucc. The callback parameters named code hide the
	 * method's own code argument.
	 */
	public void UseRedemptionCode(String code) {
		ShowToast("UseRedemptionCode" + code);
		SdkTools.useRedemptionCode(code, new DataCallback<String>() {
			public void onFailed(int code, String msg) {
				MainActivity.ShowToast("onFailed" + code + msg);
				UnityPlayer.UnitySendMessage("Global", "UseRedemptionCodeCallbackFail",
					code + "_" + msg
				);
			}

			public void onSuccess(String code) {
				MainActivity.ShowToast("onSuccess" + code);
				UnityPlayer.UnitySendMessage("Global", "UseRedemptionCodeCallbackSucc", code);
			}
		});
	}

	/**
	 * The SDK sees each result before the base activity does.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		AresSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		AresSDK.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Platform init runs first so its pay and login listeners exist; ad SDK init comes last.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InitSDK();
		AresSDK.getInstance().onCreate();
		this.InitADSDK();
	}

	/**
	 * Unlike the other forwarders, the base class runs first here, then the SDK, then the ad SDK
	 * is shut down.
	 */
	public void onDestroy() {
		super.onDestroy();
		AresSDK.getInstance().onDestroy();
		AresAdSdk.getInstance().exit();
	}

	public void onNewIntent(Intent intent) {
		AresSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	/**
	 * The pause, restart, resume, start and stop forwarders all notify AresSDK before the base
	 * class.
	 */
	public void onPause() {
		AresSDK.getInstance().onPause();
		super.onPause();
	}

	/**
	 * Results, including the CALL_PHONE request from CallPhone, are passed only to AresSDK.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		AresSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}

	public void onRestart() {
		AresSDK.getInstance().onRestart();
		super.onRestart();
	}

	public void onResume() {
		AresSDK.getInstance().onResume();
		super.onResume();
	}

	public void onStart() {
		AresSDK.getInstance().onStart();
		super.onStart();
	}

	public void onStop() {
		AresSDK.getInstance().onStop();
		super.onStop();
	}
}
