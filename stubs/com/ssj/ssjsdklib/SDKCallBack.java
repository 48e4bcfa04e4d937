// Stand-in for the helper library (a small working replacement): how the library answers the app.
package com.ssj.ssjsdklib;

public abstract class SDKCallBack {
	public abstract void CallBack(String functionName, String param);
}
