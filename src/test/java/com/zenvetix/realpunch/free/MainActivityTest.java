/*
 * Robolectric tests that launch MainActivity as Android does and check that each call from the
 * game reaches the Zeus SDK, and that each SDK answer comes back to Unity or the user. The SDK
 * classes log under the tag Zeus and UnityPlayer.UnitySendMessage logs under UnitySendMessage, so
 * most assertions compare those log messages in order. The toasts and started intents are checked
 * through Robolectric's shadows. The @Before method builds a fresh activity for every test, so a
 * test that compares only its own calls must reset ShadowLog first, because setup has already
 * logged the launch.
 */
package com.zenvetix.realpunch.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.zeus.sdk.base.AresPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The package manager's launch intent; the first test checks that it names MainActivity.
	 */
	private Intent launch;
	/**
	 * Kept so tests can drive later lifecycle steps, such as pause, stop and destroy.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	// The app as Android starts it: the package's launch intent, then create, start and resume.
	@Before
	public void start() {
		Context context = RuntimeEnvironment.getApplication();
		launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() runs create, start, postCreate, resume and visible, so every test begins with
		// the whole launch already logged.
		controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		activity = controller.get();
	}

	/**
	 * Gathers, oldest first, the text of every entry with this tag since the last
	 * ShadowLog.reset().
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	// The last message that reached Unity's stand-in, as "<game object> <method> <text>".
	private static String sent() {
		List<String> messages = logs("UnitySendMessage");
		// Gives null when nothing was sent, which lets a test assert that a call reached Unity
		// with nothing at all.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	@Test
	public void launchStartsSdksAndReportsFailedSignIn() {
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// AresPlatform.init logs init and then the failed sign-in before it returns, so both must
		// come before AresSDK's onCreate, and the ad init must follow it, all ahead of onStart.
		assertEquals(Arrays.asList("init", "login failed: no account service here", "onCreate", "ad init", "onStart", "onResume"), logs("Zeus"));
		// A failed sign-in (AresPlatform answers code 5 with no token) must show this toast.
		assertTrue(ShadowToast.showedToast("登录失败 ---- Demo提示,请修改"));
	}

	@Test
	public void lifecycleIsHandedToAresSdk() {
		// Drops the launch entries so only the calls below are compared.
		ShadowLog.reset();
		// restart() brings both onRestart and onStart, so onStart appears once between onRestart
		// and onResume.
		controller.pause().stop().restart().resume();
		// AresSDK.onNewIntent logs only the intent's action, which is why "again" is in the
		// expected entry.
		controller.newIntent(new Intent("again"));
		activity.onActivityResult(2, 3, null);
		Configuration configuration = new Configuration();
		configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// ORIENTATION_LANDSCAPE is 2, the number in the expected entry.
		activity.onConfigurationChanged(configuration);
		// AresSDK prints both arrays with Arrays.toString, giving [p] and [0].
		activity.onRequestPermissionsResult(1001, new String[]{"p"}, new int[]{0});
		// Destroy must hand onDestroy to AresSDK and then exit the ad SDK, in that order.
		controller.destroy();
		assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
			"onNewIntent again", "onActivityResult 2 3", "onConfigurationChanged 2",
			"onRequestPermissionResult 1001 [p] [0]", "onDestroy", "ad exit"), logs("Zeus"));
	}

	@Test
	public void showToastFromAnotherThreadShowsOnUiThread() throws InterruptedException {
		// Calls ShowToast on a thread with no Looper and waits for it, so anything it posts is
		// queued before the main looper is drained.
		Thread unity = new Thread(() -> MainActivity.ShowToast("hello"));
		unity.start();
		unity.join();
		// Runs what was posted to the main thread; without idling, the toast would not have been
		// shown yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void analyticsReachAresAnalyticsAgent() {
		ShadowLog.reset();
		Map<String, String> params = Collections.singletonMap("k", "v");
		// Each call must reach AresAnalyticsAgent with the same arguments; the agent builds its
		// text with string concatenation, so doubles read 1.5 and 2.0.
		activity.Bonus(1.5, 2);
		activity.Bonus("gem", 3, 0.5, 4);
		activity.Buy("gem", 1, 2.0);
		activity.Use("gem", 5, 6.0);
		activity.StartLevel("s1");
		activity.FinishLevel("s2");
		activity.FailLevel("s3");
		activity.OnEvent("e1");
		// The map is printed by its toString, so a single entry reads {k=v}.
		activity.OnEvent("e2", params);
		activity.OnEventValue("e3", params, 9);
		activity.OnPlayerLevel(7);
		assertEquals(Arrays.asList("bonus 1.5 2", "bonus gem 3 0.5 4", "buy gem 1 2.0", "use gem 5 6.0",
			"startLevel s1", "finishLevel s2", "failLevel s3", "onEvent e1", "onEvent e2 {k=v}",
			"onEventValue e3 {k=v} 9", "onPlayerLevel 7"), logs("Zeus"));
	}

	@Test
	public void payAndCheckPayReportTheBillingAnswer() {
		// While paid is false, AresPlatform.pay answers 11, and the test expects Unity to get
		// fail_ followed by the product id.
		activity.Pay("gem", "Gem", "a gem", 6);
		assertEquals("Global PayCallBack fail_gem", sent());
		ShadowLog.reset();
		// checkPay also answers 11 here, and the test requires that nothing is then sent to Unity;
		// the reset just above makes null mean that CheckPay sent nothing.
		activity.CheckPay();
		assertNull(sent());
		// Sets the private paid flag on the static singleton by reflection, so pay and checkPay
		// answer 10; the finally block puts it back because the singleton keeps it.
		ReflectionHelpers.setField(AresPlatform.getInstance(), "paid", true);
		try {
			activity.Pay("gem", "Gem", "a gem", 6);
			assertEquals("Global PayCallBack succ_gem", sent());
			activity.CheckPay();
			// checkPay hands back the JSON body of the last pay, {"productId":"gem"}, so Unity
			// gets that text after succ_ rather than the bare product id.
			assertEquals("Global PayCallBack succ_{\"productId\":\"gem\"}", sent());
		} finally {
			ReflectionHelpers.setField(AresPlatform.getInstance(), "paid", false);
		}
	}

	@Test
	public void watchedVideoReachesUnity() {
		// No rewarded video named "video" has been shown yet, so AresAdSdk.hasAwardAd has nothing
		// for it.
		assertFalse(activity.HasVideo("video"));
		// AresAdSdk answers with PLAY_FINISH at once; succ_5 shows that the first argument must
		// come back with that answer.
		activity.ShowVideo(5, "video");
		assertEquals("Global VedioPlayedCallback succ_5", sent());
		// The video was shown as rewarded, so its name is now in AresAdSdk's award map.
		assertTrue(activity.HasVideo("video"));
	}

	@Test
	public void tappedInterstitialReachesUnityAndOnlyRewardedOneCounts() {
		// AresAdSdk answers an interstitial with CLICK_AD at once, and the expected message
		// carries the last argument, 7.
		activity.ShowInterstitial("inter", 0, 7);
		assertEquals("Global InterstitialPlayedCallback 7", sent());
		// A second argument of 0 must not make the interstitial rewarded, so nothing is recorded
		// for it; -1 below must.
		assertFalse(activity.HasInterstitial("inter"));
		activity.ShowInterstitial("inter", -1, 7);
		assertTrue(activity.HasInterstitial("inter"));
	}

	@Test
	public void adsAreClosedAndBannerShown() {
		ShadowLog.reset();
		// Types 1 to 6 must map in turn to SPLASH, BANNER, INTERSTITIAL, NATIVE, VIDEO and BANNER
		// again, as the expected list shows.
		for (int type = 1; type <= 6; type++) {
			activity.CloseAd(type);
		}
		activity.CloseAllAd();
		activity.ShowBanner(2, "top");
		assertEquals(Arrays.asList("closeAd SPLASH", "closeAd BANNER", "closeAd INTERSTITIAL", "closeAd NATIVE",
			"closeAd VIDEO", "closeAd BANNER", "closeAd all", "showBanner 2 top"), logs("Zeus"));
	}

	@Test
	public void platformAnswersAreHandedOn() {
		// SdkTools reads these properties; CanShowSwich("other") stays false because zeus.other is
		// never set.
		System.setProperty("zeus.showMarket", "true");
		System.setProperty("zeus.channel", "store");
		System.setProperty("zeus.customParam", "p=1");
		System.setProperty("zeus.testEnv", "true");
		// Taken before the call, so the clock time that GetStandardTime returns cannot be earlier.
		long before = System.currentTimeMillis();
		assertTrue(activity.CanShowMarket() && activity.IsTestEnv() && !activity.CanShowSwich("other"));
		assertEquals("store", activity.GetChannelName());
		assertEquals("p=1", activity.GetCustomParam());
		assertTrue(activity.GetStandardTime() >= before);
		// SdkTools.skipQQChat and showAdTip always return false, so both answers must be false.
		assertFalse(activity.SkipQQ("123") || activity.ShowAdTip(activity));
		// None of these reads a property, so the test fixes the activity's own answers: true for
		// banner, more, native and ctrl, and false for interstitial gift.
		assertTrue(activity.HasBanner() && activity.HasMore("m") && activity.HasNative("n") && activity.CheckCtrl("c")
			&& !activity.HasInterstitialGift("g"));
	}

	@Test
	public void marketAndExitAnswerUnity() {
		// SdkTools.gotoMarket answers at once with the code "market", which must reach Unity as
		// GotoMarketCallback.
		activity.GotoMarket();
		assertEquals("Global GotoMarketCallback market", sent());
		// AresPlatform.exitSDK calls onGameExit straight away, and the test expects ExitCallback
		// with 1.
		activity.ShowExit();
		assertEquals("Global ExitCallback 1", sent());
	}

	@Test
	public void refusedRedemptionCodeReachesUnity() {
		// useRedemptionCode always fails with -1 and "no code server"; Unity must get them joined
		// by an underscore, and the toast must show them joined with nothing between.
		activity.UseRedemptionCode("abc");
		assertEquals("Global UseRedemptionCodeCallbackFail -1_no code server", sent());
		assertTrue(ShadowToast.showedToast("onFailed-1no code server"));
	}

	@Test
	public void callPhoneAsksPermissionThenCalls() {
		ShadowActivity shadow = shadowOf(activity);
		// Without CALL_PHONE granted, CallPhone must ask for it with request code 1001 and place
		// no call.
		activity.CallPhone("123");
		assertEquals(1001, shadow.getLastRequestedPermission().requestCode);
		assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadow.getLastRequestedPermission().requestedPermissions);
		// Robolectric records the permission request as a started activity with this action, so it
		// is taken off the queue first; the assertNull that follows shows that no call came with
		// it.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
		assertNull(shadow.getNextStartedActivity());
		// Once the permission is granted, the same call must start ACTION_CALL with a tel: URI.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		activity.CallPhone("123");
		Intent call = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:123", call.getDataString());
	}

	@Test
	public void openEmailOffersMailApps() {
		activity.OpenEmail();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent is wrapped in a chooser, so the SENDTO intent is read from EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@mail.example", mail.getDataString());
	}
}
