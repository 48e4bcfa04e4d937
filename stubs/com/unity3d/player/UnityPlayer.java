// Stand-in for the Unity engine's message bridge (the engine is not rebuilt): each message that
// the game's scripts would get is logged under the tag "Unity" as gameObject.method(message).
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Logs only, where Unity would call that GameObject's method.
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
