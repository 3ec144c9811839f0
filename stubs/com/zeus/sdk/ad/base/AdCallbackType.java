// Stand-in for the Zeus SDK's ad events.
package com.zeus.sdk.ad.base;

public enum AdCallbackType {
	PLAY_FINISH, CLICK_AD
}
