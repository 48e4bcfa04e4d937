// Stand-in for Facebook's SDK (a sign-in service, not rebuilt): setting the current token logs it.
package com.facebook;

import android.util.Log;

public final class AccessToken {

	public static void setCurrentAccessToken(AccessToken token) {
		// Only logs in this stub; the Facebook SDK stores the token as the current one.
		Log.i("Facebook", "setCurrentAccessToken " + token);
	}
}
