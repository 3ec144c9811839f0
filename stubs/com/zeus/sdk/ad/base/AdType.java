// Stand-in for the Zeus SDK's kinds of ad.
package com.zeus.sdk.ad.base;

public enum AdType {
	SPLASH, BANNER, INTERSTITIAL, NATIVE, VIDEO
}
