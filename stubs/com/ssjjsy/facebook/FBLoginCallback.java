// Stand-in for the platform SDK's Facebook part (not rebuilt): answers a Facebook login.
package com.ssjjsy.facebook;

public interface FBLoginCallback {
	void onLoginSuccess();

	void onLoginFail();
}
