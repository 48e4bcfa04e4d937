// Stand-in for the helper library (a small working replacement): its debug log.
package com.ssj.ssjsdklib;

public class SDKDebug {

	public static void Log(String message) {
		android.util.Log.i("SDKDebug", message);
	}
}
