// Stand-in for the Zeus SDK's award callback.
package com.zeus.sdk.base;

public interface AresAwardCallback {
	void onAward(String code);
}
