// Stand-in for the helper library (a small working replacement): its entry point. It keeps the app's main class,
// through which its notices reach Unity, and logs each call of a library function.
package com.ssj.ssjsdklib;

import android.app.Activity;
import android.util.Log;

public class SsjSDK {
	private static final String TAG = "SsjSDK";
	private static final SsjSDK instance = new SsjSDK();
	Class<?> mainClass;

	public static SsjSDK getInstance() {
		return instance;
	}

	public void InitSDKLlib(Activity activity, int icon, Class<?> mainClass, SDKCallBack callBack) {
		Log.i(TAG, "InitSDKLlib " + activity.getLocalClassName() + ", " + icon + ", " + mainClass.getName() + ", "
				+ callBack.getClass().getName());
		this.mainClass = mainClass;
	}

	public void CallFunction(String functionName, String param, Activity activity) {
		Log.i(TAG, "CallFunction " + functionName + "(" + param + ")");
	}
}
