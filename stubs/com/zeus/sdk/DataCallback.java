// Stand-in for the Zeus SDK's answer to a data request.
package com.zeus.sdk;

public interface DataCallback<T> {
	void onFailed(int code, String msg);

	void onSuccess(T data);
}
