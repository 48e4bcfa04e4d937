// Stand-in for the anti-cheat SDK (native, not rebuilt): each call logs its arguments and
// answers 0.
package com.tencent.tersafe2;

import android.util.Log;

public class TP2Sdk {

	public static int init(int gameId) {
		Log.i("TP2Sdk", "init " + gameId);
		return 0;
	}

	public static int onUserLogin(int accountType, int worldId, String openId, String roleId) {
		Log.i("TP2Sdk", "onUserLogin " + accountType + ", " + worldId + ", " + openId + ", " + roleId);
		return 0;
	}
}
