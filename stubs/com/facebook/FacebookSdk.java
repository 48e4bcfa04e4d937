// Stand-in for Facebook's SDK (a sign-in service, not rebuilt): initialising it only logs.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {

	public static void sdkInitialize(Context context) {
		// Only logs in this stub, unlike the Facebook SDK, which initialises itself here.
		Log.i("Facebook", "sdkInitialize " + context.getPackageName());
	}
}
