// Stand-in for the publisher's platform SDK (sign-in, billing, game logs, Facebook; not rebuilt).
// It signs in the account named by the system property ssjjsy.user, answers every purchase
// unpaid, finds no newer version, and logs what it is given.
package com.ssjjsy.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.ssjjsy.facebook.FBFriend;
import com.ssjjsy.facebook.FBGetFriendsListCallback;
import com.ssjjsy.facebook.FBInviteFriendsCallback;
import com.ssjjsy.facebook.FBLeaderBoardsFriendsCallback;
import com.ssjjsy.facebook.FBLoginCallback;
import com.ssjjsy.facebook.FBShareCallback;
import com.ssjjsy.facebook.FBShareDoc;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Ssjjsy {
	private static final String TAG = "Ssjjsy";
	private static Ssjjsy instance;

	/** The signed-in user's Facebook friends: empty until a test fills it. */
	public final ArrayList<FBFriend> fbFriends = new ArrayList<FBFriend>();
	private final String clientKey;
	private String serverId = "";
	private boolean login;

	private Ssjjsy(String clientKey) {
		this.clientKey = clientKey;
	}

	public static void init(Activity activity, String clientId, String clientKey, String publicKey, String channel) {
		Log.i(TAG, "init " + clientId + ", " + clientKey + ", " + publicKey + ", " + channel);
		instance = new Ssjjsy(clientKey);
	}

	public static Ssjjsy getInstance() {
		return instance;
	}

	private static String user() {
		return System.getProperty("ssjjsy.user", "");
	}

	private static String digest(String algorithm, String text) {
		try {
			byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%0" + hash.length * 2 + "x", new BigInteger(1, hash));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public void setServerId(String serverId) {
		Log.i(TAG, "setServerId " + serverId);
		this.serverId = serverId;
	}

	public void authorize(Activity activity, SsjjsyDialogListener listener) {
		String user = user();
		Log.i(TAG, "authorize " + user);
		if (user.isEmpty()) {
			listener.onCancel();
			return;
		}
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		String suid = String.valueOf(user.hashCode() & Integer.MAX_VALUE);
		Bundle values = new Bundle();
		values.putString("username", user);
		values.putString("timestamp", timestamp);
		values.putString("suid", suid);
		values.putString("signStr", digest("MD5", suid + timestamp + clientKey));
		values.putString("verifyToken", digest("SHA-256", clientKey + suid + timestamp));
		values.putString("targetServerId", serverId);
		login = true;
		listener.onComplete(values);
	}

	public boolean isLogin() {
		return login;
	}

	public void cleanLocalData(Context context) {
		Log.i(TAG, "cleanLocalData");
		login = false;
	}

	public void pay(Activity activity, SsjjsyTradeInfo info, SsjjPurchaseCallBackListener listener,
			DialogInterface.OnDismissListener dismissListener) {
		Log.i(TAG, "pay " + info.serverId + ", " + info.roleId + ", " + info.roleLevel + ", " + info.sku
				+ ", isShowMC=" + info.isShowMC);
		listener.onPurchaseFailure();
		dismissListener.onDismiss(null);
	}

	public void setPluginListener(SsjjsyPluginListener listener) {
		Log.i(TAG, "setPluginListener");
		listener.onSuccess();
	}

	public void checkVersion(Activity activity, SsjjsyVersionUpdateListener listener) {
		Log.i(TAG, "checkVersion: no newer version");
		listener.onNotNewVersion();
	}

	public void activityOpenLog(Context context) {
		Log.i(TAG, "activityOpenLog");
	}

	public void activityBeforeLoginLog(Context context) {
		Log.i(TAG, "activityBeforeLoginLog");
	}

	public void loginServerLog(Context context, String serverId) {
		Log.i(TAG, "loginServerLog " + serverId);
	}

	public void createRoleLog(Context context, String roleName) {
		Log.i(TAG, "createRoleLog " + roleName);
	}

	public void roleLevelLog(Context context, int roleLevel) {
		Log.i(TAG, "roleLevelLog " + roleLevel);
	}

	public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "doOnActivityResult " + requestCode + ", " + resultCode + ", " + data);
	}

	public void invokePlugin(Activity activity, int type, String name, Bundle params) {
		Log.i(TAG, "invokePlugin " + type + ", " + name + ", " + params);
	}

	public void userLoginFB(Activity activity, CallbackManager callbackManager, FBLoginCallback callback) {
		Log.i(TAG, "userLoginFB " + user());
		if (user().isEmpty()) {
			callback.onLoginFail();
		} else {
			callback.onLoginSuccess();
		}
	}

	public void getFBfriendsList(Activity activity, CallbackManager callbackManager, FBGetFriendsListCallback callback) {
		Log.i(TAG, "getFBfriendsList " + fbFriends.size());
		if (fbFriends.isEmpty()) {
			callback.ongetListNull();
		} else {
			callback.ongetListSuccess(new ArrayList<FBFriend>(fbFriends));
		}
	}

	public void getFBfriendsListWithAppInstall(Activity activity, CallbackManager callbackManager,
			FBLeaderBoardsFriendsCallback callback) {
		ArrayList<FBFriend> installed = new ArrayList<FBFriend>();
		for (FBFriend friend : fbFriends) {
			if (friend.userId != null && !friend.userId.isEmpty()) {
				installed.add(friend);
			}
		}
		Log.i(TAG, "getFBfriendsListWithAppInstall " + installed.size());
		callback.ongetListSuccess(installed);
	}

	public void inviteFBfriends(Activity activity, List<String> ids, String message, CallbackManager callbackManager,
			FBInviteFriendsCallback callback) {
		Log.i(TAG, "inviteFBfriends " + ids + ", " + message);
		if (ids.contains("")) {
			callback.onFail();
		} else {
			callback.onSuccess();
		}
	}

	public void shareToFB(Activity activity, FBShareDoc doc, CallbackManager callbackManager, FBShareCallback callback) {
		Log.i(TAG, "shareToFB " + doc.name + ", " + doc.description + ", " + doc.picture + ", " + doc.inviteCode + ", "
				+ doc.link);
		if (doc.link == null || doc.link.isEmpty()) {
			callback.onShareFail();
		} else {
			callback.onShareSuccess();
		}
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
