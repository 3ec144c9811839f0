// Stand-in for the Zeus SDK's platform listener: init, sign-in and payment answers.
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

public interface AresInitListener {
	void onInitResult(int code, String msg);

	void onLoginResult(int code, AresToken token);

	void onLogout();

	void onPayResult(int code, String body);

	void onSwitchAccount(AresToken token);
}
