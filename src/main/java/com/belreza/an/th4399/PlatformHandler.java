/*
 * Forwards SDK callbacks to Unity: CallBack logs the function name, then sends the parameter to
 * MainController.
 */
package com.belreza.an.th4399;

import com.ssj.ssjsdklib.SDKCallBack;
import com.unity3d.player.UnityPlayer;

public class PlatformHandler extends SDKCallBack{
	 
	public void CallBack(String functionName,String param){
		MainActivity.ShowLog("Callback:"+functionName);
		UnityPlayer.UnitySendMessage("MainController", functionName,param);
	}
}
