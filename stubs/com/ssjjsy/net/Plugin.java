// Stand-in for the publisher's platform SDK (not rebuilt): its assistant plug-in; each call logs.
package com.ssjjsy.net;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;

public class Plugin {
	private static final String TAG = "Plugin";
	private static final Plugin instance = new Plugin();

	public static Plugin getInstance() {
		return instance;
	}

	public void show(Activity activity, CallbackManager callbackManager) {
		Log.i(TAG, "show " + activity.getLocalClassName());
	}

	public void onStart() {
		Log.i(TAG, "onStart");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onRestart() {
		Log.i(TAG, "onRestart");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
