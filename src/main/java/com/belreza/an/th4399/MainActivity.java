/*
 * Connects the game's Unity side to several native Android SDKs: public methods take comma-, hash-
 * or semicolon-delimited strings, and most of them post work to the main-thread handler before
 * calling Ssjjsy, Plugin, IflytekManager, EventManager or SsjSDK. Results go back through
 * PlatformHandler.CallBack or UnitySendMessage to the Unity object named MainController. onCreate
 * must run first, because it loads the Google public key, creates the Facebook CallbackManager
 * that the login, friends, invite and share calls share, and starts the SDKs. The lifecycle
 * methods and onActivityResult pass each event on to the SDKs.
 */
package com.belreza.an.th4399;

import Tool.lang;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.ssj.ssjsdklib.EventManager;
import com.ssj.ssjsdklib.IflytekManager;
import com.ssj.ssjsdklib.SsjSDK;
import com.ssjjsy.facebook.FBFriend;
import com.ssjjsy.facebook.FBGetFriendsListCallback;
import com.ssjjsy.facebook.FBInviteFriendsCallback;
import com.ssjjsy.facebook.FBLeaderBoardsFriendsCallback;
import com.ssjjsy.facebook.FBLoginCallback;
import com.ssjjsy.facebook.FBShareCallback;
import com.ssjjsy.facebook.FBShareDoc;
import com.ssjjsy.net.DialogError;
import com.ssjjsy.net.Plugin;
import com.ssjjsy.net.SsjjPurchaseCallBackListener;
import com.ssjjsy.net.Ssjjsy;
import com.ssjjsy.net.SsjjsyDialogListener;
import com.ssjjsy.net.SsjjsyException;
import com.ssjjsy.net.SsjjsyPluginListener;
import com.ssjjsy.net.SsjjsyTradeInfo;
import com.ssjjsy.net.SsjjsyVersionUpdateListener;
import com.tencent.tersafe2.TP2Sdk;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class MainActivity extends UnityPlayerActivity {
	
	/**
	 * Static handler on the main looper: every platform* method posts through it, so the SDK call
	 * runs on the main thread whichever thread called the method.
	 */
	private static Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Unity GameObject that receives PlatFormNotic and ExitDialog messages; PlatformHandler writes
	 * the same name separately, so a rename must change both.
	 */
	private static String UnityMsgReceiver = "MainController";
	private CallbackManager callbackManager;
	private String  googlepublicKey = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
	/**
	 * Only one instance exists: SsjSDK receives it in ssjInit, and every listener here uses it to
	 * push results to Unity.
	 */
	private PlatformHandler platformHandler = new PlatformHandler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be read before initSdk, which passes this key to Ssjjsy.init; platformPay later
		// copies it into each trade.
		googlepublicKey =  getString(R.string.googlepublicKey);
		FacebookSdk.sdkInitialize(getApplicationContext());
        // Created after sdkInitialize; this same manager is passed to every Facebook call and is
        // fed every result in onActivityResult.
        callbackManager = CallbackManager.Factory.create();
		// This only posts to mHandler, so the open-game log runs after onCreate returns, which is
		// after the SDK setup below.
		platformLogOpenGame();
		initSdk();
        initIflytek();
        ssjInit();
        
		// The result code is only logged, so startup continues even if it reports a failure.
		int result = TP2Sdk.init(19014);
		ShowLog("TP2Sdk.init="+result);
	}
	
	/**
	 * Expects "a,b,c" with a numeric second field, passed as onUserLogin(99, b, a, c); for example
	 * "acc,7,r" gives onUserLogin(99, 7, "acc", "r"). Fewer than three fields or a non-numeric b
	 * throws inside the runnable, on the main thread.
	 */
	public void enterGameLog(final String param){
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				String[] strParam = param.split(",");
				ShowLog("TP2Sdk.onUserLoginparms="+param);
				int result = TP2Sdk.onUserLogin(99, Integer.parseInt(strParam[1]), strParam[0], strParam[2]);
				ShowLog("TP2Sdk.onUserLogin="+result);
			}
		});
	}
	
	private void initSdk() {
        Ssjjsy.init(this, Config.CLIENT_ID, Config.CLIENT_KEY,googlepublicKey, "5");
    }
	
	private void initIflytek() {
	    IflytekManager.getInstance().Init(this);
	}
	
	private void ssjInit(){
		// Gives SsjSDK this activity class and platformHandler, so SsjSDK can send its callbacks
		// through PlatformHandler.CallBack.
		SsjSDK.getInstance().InitSDKLlib(this,R.drawable.app_icon, MainActivity.class,platformHandler);
	}
	
	 public void InitPushSdk(String para){

	 }
	 
	public void SetPush(String para){

	}

	/**
	 * Overwrites static fields of lang by reflection from input like
	 * "DiaExitTitle,Quit#DiaExitPostive,Yes". Each #-separated entry is split on commas, and only
	 * its first two parts are used. A value that contains a comma is cut at that comma. An entry
	 * with no comma is dropped, and for a repeated key the later entry wins.
	 */
	public void InintLang(String para){
		
		ShowLog("InitLang");
		Map<String,String> infos = new HashMap<String, String>();
		String[] items = para.split("#");
		for(int i = 0;i<items.length;i++){
			String[] item = items[i].split(",");
			if(item.length>1)
				infos.put(item[0], item[1]);
		}
		
		// Fields with no matching key keep their current value. A field that is not a String fails
		// inside set, and the exception is only printed.
		Field[] fields = lang.class.getDeclaredFields();
		for(int j = 0;j<fields.length;j++){
			String fieldName = fields[j].getName();
			ShowLog(fieldName);
			if(infos.containsKey(fieldName)){
				try {
					fields[j].set(null, infos.get(fieldName));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Each lifecycle override calls super first and then forwards the event to Ssjjsy and then to
	 * Plugin.
	 */
	protected void onStart() {
		super.onStart();
		Ssjjsy.getInstance().onStart();
		Plugin.getInstance().onStart();
	}

	protected void onStop() {
		super.onStop();
		Ssjjsy.getInstance().onStop();
		Plugin.getInstance().onStop();
	}

	protected void onRestart() {
		super.onRestart();
		Ssjjsy.getInstance().onRestart();
		Plugin.getInstance().onRestart();
	}

	protected void onPause() {
		super.onPause();
		Ssjjsy.getInstance().onPause();
		Plugin.getInstance().onPause();
	}

	public void onResume() {
		super.onResume();
		Ssjjsy.getInstance().onResume();
		Plugin.getInstance().onResume();
	}

	protected void onDestroy() {
		super.onDestroy();
		Ssjjsy.getInstance().onDestroy();
		Plugin.getInstance().onDestroy();
		// Clears the current Facebook access token when the activity is destroyed.
		AccessToken.setCurrentAccessToken(null);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each result goes to Ssjjsy first and then to the Facebook callbackManager; requestCode
		// is not checked here.
		Ssjjsy.getInstance().doOnActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(
	            requestCode, resultCode, data);
	}

	/**
	 * Login listener that platformLogin passes to Ssjjsy.authorize.
	 */
	private SsjjsyDialogListener listener = new SsjjsyDialogListener() {
 
			public void onComplete(Bundle values) {
			
			String username = values.getString("username", "");// 当前用户名
			String timestamp = values.getString("timestamp", "");// 时间戳
			String signStr = values.getString("signStr", "");// 用户ID与时间戳合成的校验码
			String suid = values.getString("suid", "");// 用户ID
			String targetServerId = values.getString("targetServerId", "");// 当前区服ID
			String verifyToken = values.getString("verifyToken", "");// 校验码
			// Sends the six values, always in this order, as one comma-joined string. A missing
			// key becomes an empty field, so its position is kept: for example "u,,s,1,2,t" when
			// timestamp is absent.
			platformHandler.CallBack("Android_LoginPlatformCallback", username + "," + timestamp + "," + signStr + "," + suid + "," + targetServerId + "," + verifyToken);
		}

		// The error, cancel and exception paths all show a toast and tell Unity to remove its
		// login cover, with an empty parameter.
		public void onError(DialogError e) {
			Toast.makeText(getApplicationContext(), "Auth errors : " + e.getMessage(), Toast.LENGTH_LONG).show();
			platformHandler.CallBack("Android_RemoveLoginCover", "");
		}

		public void onCancel() {
			Toast.makeText(getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
			platformHandler.CallBack("Android_RemoveLoginCover", "");
		}

		public void onSsjjsyException(SsjjsyException e) {
			Toast.makeText(getApplicationContext(), "Auth exceptions : " + e.getMessage(), Toast.LENGTH_LONG).show();
			platformHandler.CallBack("Android_RemoveLoginCover", "");
		}

	};

	/**
	 * Sets the server ID and registers a plugin listener. The Plugin is shown only when that
	 * listener's onSuccess fires, using the shared callbackManager.
	 */
	public void platformStartAssistant(final String param) {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("platformStartAssistant");
				Ssjjsy.getInstance().setServerId(param);
				Ssjjsy.getInstance().setPluginListener(new SsjjsyPluginListener() {
					@Override
					public void onSuccess() {
						Log.i("MainActivity", "SsjjsyPluginListener.onSuccess()");
						Plugin.getInstance().show(MainActivity.this,callbackManager);
					}
				});
			}
		});
	}
	
	private void test(){
		getWindow().getDecorView().postDelayed(new Thread(){
			public void run() {
				testShareGame();
			}
		},3000);
	}
	
	private void testShareGame(){
		Ssjjsy.getInstance().invokePlugin(this, 1, "shareGame", null);
	}

	public void platformLogin() {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("platformLogin");
				Ssjjsy.getInstance().authorize(MainActivity.this, listener);
			}
		});

	}
	
	/**
	 * Logout only clears the SDK's local data, which is the same call platformClean makes.
	 */
	public void platformLogOut() {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("platformLogOut");
				Ssjjsy.getInstance().cleanLocalData(MainActivity.this);
			}
		});
	}
	
	SsjjPurchaseCallBackListener pSsjjPurchaseCallBackListener = new SsjjPurchaseCallBackListener(){
		@Override
		public void onPurchaseSuccess() {
		}
		@Override
		public void onPurchaseFailure() {
		}
	};

	/**
	 * Expects "serverId,roleId,roleLevel,sku". The second field fills both callbackInfo and
	 * roleId. Nothing happens when the user is not logged in, and fewer than four fields throws on
	 * the main thread.
	 */
	public void platformPay(final String param) {
		mHandler.post(new Runnable() {
			public void run() {
				if (Ssjjsy.getInstance().isLogin()) {
					String[] params = param.split(",");

					Ssjjsy.getInstance().setServerId(params[0]);
					
					SsjjsyTradeInfo info = new SsjjsyTradeInfo();
					info.serverId = params[0];//当前区服ID
					info.callbackInfo = params[1];//商户自定义信息
					info.roleId = params[1];//当前角色ID
					info.roleLevel = params[2];//当前角色等级
					info.sku = params[3];//商品标识
					info.GWPublicKey = googlepublicKey;
					
					String myCardOpenLevel=getResources().getString(R.string.my_card_open_level);
					try {
						// isShowMC is true only when the role level reaches the configured open
						// level. With an open level of 10, "12" gives true and "8" gives false,
						// and a non-numeric value on either side gives false.
						if (Integer.parseInt(myCardOpenLevel)>Integer.parseInt(params[2])) {
							info.isShowMC=false;
						}else {
							info.isShowMC=true;
						}
					} catch (Exception e) {
						info.isShowMC=false;
					}
					
					info.merchantId = "YOUR_MERCHANT_ID";
					info.secret = "YOUR_MERCHANT_SECRET";
					Ssjjsy.getInstance().pay(MainActivity.this, info,pSsjjPurchaseCallBackListener,new DialogInterface.OnDismissListener(){
						@Override
						public void onDismiss(DialogInterface dialog) {
							
						}
					});
				}
			}
		});
	}
	
	public void platformVersionUpdate() {
		mHandler.post(new Runnable() {
			public void run() {
				// VersionUpdateListener decides what happens next; login starts only from its
				// no-new-version and cancelled-normal-update paths.
				Ssjjsy.getInstance().checkVersion(MainActivity.this, new VersionUpdateListener());
			}
		});
	}
	
	public void platformClean() {
		mHandler.post(new Runnable() {
			public void run() {
				Ssjjsy.getInstance().cleanLocalData(MainActivity.this);
			}
		});
	}

	public void platformLogChooseServer(final String serverId) {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("platformLogChooseServer");
				Ssjjsy.getInstance().setServerId(serverId);
				// Both calls receive the same serverId, with the SDK server ID set first.
				Ssjjsy.getInstance().loginServerLog(MainActivity.this, serverId);
			}
		});
	}

	public void platformLogOpenGame() {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("platformLogOpenGame");
				Ssjjsy.getInstance().activityOpenLog(MainActivity.this);
			}
		});
	}

	public void platformLogBeforeLogin() {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("platformBeforeLogin");
				Ssjjsy.getInstance().activityBeforeLoginLog(MainActivity.this);
			}
		});
	}

	public void createRoleLog(final String param) {
		// The split runs on the caller's thread, but only the second field is used, for example
		// "x,123" logs "123". Input with no comma throws later, when the runnable runs.
		String[] infos = param.split(",");
		
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("createRoleLog");
				Ssjjsy.getInstance().createRoleLog(MainActivity.this, infos[1]);
			}
		});
	}

	public void roleLevelLog(final String roleLevel) {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("roleLevelLog");
				// roleLevel is parsed inside the runnable, so a non-integer throws on the main
				// thread.
				Ssjjsy.getInstance().roleLevelLog(MainActivity.this, Integer.parseInt(roleLevel));
			}
		});
	}
	
	public void userLoginFB() {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("userLoginFB");
				// The result goes to logincallback, which only logs it; nothing is sent to Unity.
				Ssjjsy.getInstance().userLoginFB(MainActivity.this, callbackManager, logincallback);
			}
		});
	}
	
	FBInviteFriendsCallback invitecallback = new FBInviteFriendsCallback() {

		@Override
		public void onSuccess() {
			runOnUiThread(new Runnable() {
				public void run() {
				
				}
			});
		}
		
		@Override
		public void onFail() {
			
		}
		
	};
	
	FBLoginCallback logincallback = new FBLoginCallback(){
		
		@Override
		public void onLoginSuccess() {
			ShowLog("FBLoginSuccess");
		}
		@Override
		public void onLoginFail() {
			ShowLog("FBLoginFailed");
		}
	};
	
	
	public void getFBfriendsList() {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("getFBfriendsList");
				Ssjjsy.getInstance().getFBfriendsList(MainActivity.this, callbackManager, mFriendsCallback);
			}
		});
	}
	
	FBGetFriendsListCallback mFriendsCallback = new FBGetFriendsListCallback() {

		@Override
		public void ongetListSuccess(ArrayList friends) {
			// Each FBFriend becomes id,fbName,imageURL,userId,userName followed by '#', and other
			// element types are skipped. Two friends give "...name1#...name2#" with a trailing
			// '#', and an empty list gives "".
			StringBuilder stringBuilder = new StringBuilder(100);
			for (int i = 0; i < friends.size(); i++) {
				Object obj = friends.get(i);
				if (obj instanceof FBFriend) {
					FBFriend friendInfo = (FBFriend) obj;
					stringBuilder.append(friendInfo.id);
					stringBuilder.append(",");
					stringBuilder.append(friendInfo.fbName);
					stringBuilder.append(",");
					stringBuilder.append(friendInfo.imageURL);
					stringBuilder.append(",");
					stringBuilder.append(friendInfo.userId);
					stringBuilder.append(",");
					stringBuilder.append(friendInfo.userName);
					stringBuilder.append("#");
				}

			}
			platformHandler.CallBack("FBFriendsListCallback", stringBuilder.toString());
		}

		@Override
		public void ongetListNull() {
			ShowLog("ongetListNull");
			// A null list is reported under the same callback name with an empty string, which
			// looks the same to Unity as an empty list.
			platformHandler.CallBack("FBFriendsListCallback", "");
		}

		@Override
		public void ongetListError() {

		}
	};
	
	public void getFBfriendsWithAppInstall() {
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("getFBfriendsWithAppInstall");
				Ssjjsy.getInstance().getFBfriendsListWithAppInstall(MainActivity.this, callbackManager, mLeaderBoardsFriendsCallback);
			}
		});
	}
	
	FBLeaderBoardsFriendsCallback mLeaderBoardsFriendsCallback = new FBLeaderBoardsFriendsCallback() {
		@Override
		public void ongetListSuccess(ArrayList friends) {
			StringBuilder stringBuilder = new StringBuilder(100);
			for (int i = 0; i < friends.size(); i++) {
				Object obj = friends.get(i);
				if (obj instanceof FBFriend) {
					FBFriend friendInfo = (FBFriend) obj;
					stringBuilder.append(friendInfo.id);
					stringBuilder.append(",");
					stringBuilder.append(friendInfo.fbName);
					stringBuilder.append(",");
					stringBuilder.append(friendInfo.imageURL);
					stringBuilder.append(",");
					stringBuilder.append(friendInfo.userId);
					stringBuilder.append(",");
					stringBuilder.append(friendInfo.userName);
					stringBuilder.append("#");
				}

			}
			platformHandler.CallBack("FBFriendsListInstalledCallback", stringBuilder.toString());
		}

		@Override
		public void ongetListNull() {
			runOnUiThread(new Runnable() {
				public void run() {

				}
			});
		}

		@Override
		public void ongetListError() {
			runOnUiThread(new Runnable() {
				public void run() {

				}
			});
		}
	};
	
	public void inviteFBfriends(final String param) {
		ShowLog("inviteFBfriends");
		String[] params = param.split(",");
		// Each comma-separated value becomes one invite entry. Arrays.asList returns a fixed-size
		// list backed by the split array.
		final List<String> list = Arrays.asList(params);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Ssjjsy.getInstance().inviteFBfriends(MainActivity.this, list, "come with me", callbackManager, invitecallback);
			}});
	}
	
	public void shareToFB(final String param) {
		FBShareDoc doc = new FBShareDoc();
		// Expects name,description,picture,inviteCode,link in that order. A comma inside a value
		// shifts every later field. Fewer than five parts throws on the caller's thread, before
		// anything is posted.
		String[] params = param.split(",");
		doc.name = params[0];
		doc.description = params[1];
		doc.picture = params[2];
		doc.inviteCode = params[3];
		doc.link = params[4];
		
		mHandler.post(new Runnable() {
			public void run() {
				ShowLog("shareToFB");
				Ssjjsy.getInstance().shareToFB(MainActivity.this, doc, callbackManager, shareCallback);
			}
		});
	}
	
	FBShareCallback shareCallback = new FBShareCallback() {

		@Override
		public void onShareSuccess() {
		}

		@Override
		public void onShareFail() {
			
		}
	};
	//注册推送
	 public void StartNotice(String para){
		 ShowLog("StartNotice");
		 EventManager.getInstance().InitEvent(this,para);
	 }
	 
	 public void SetDelayNotice(int para){
		 ShowLog("SetDelayNotice");
		 EventManager.getInstance().SetConditionNotice(para);
	 }
	 
	 public void testdelay(String para){
		 ShowLog("testdelay");
		 EventManager.getInstance().OnTestNotice(this, Integer.parseInt(para));
	 }
	 
	 /**
	  * Static, so it can be called without the activity instance; it passes the message unchanged
	  * to MainController's Android_InitEventCallback.
	  */
	 public static void PlatFormNotic(String message){
		 ShowLog("PlatFormNotic");
		 UnityPlayer.UnitySendMessage(UnityMsgReceiver, "Android_InitEventCallback", message);
	 }
	 
	/**
	 * The voice methods call IflytekManager directly on the caller's thread, not through mHandler.
	 */
	public void startTalk(String path){
		ShowLog("startTalk");
		IflytekManager.getInstance().startTalk(path);
	}
	
	public void stopTalk(){
		ShowLog();
		IflytekManager.getInstance().stopTalk();
	}
	
	public void cancelTalk(){
		ShowLog();
		IflytekManager.getInstance().cancelTalk();
	}
	public void playSound(String path){
		ShowLog();
		IflytekManager.getInstance().playSound(path);
	}
	public void playLocalVoice(){
		ShowLog();
		IflytekManager.getInstance().PlayLocalVoice();
	}
	
	public void stopSound(){
		ShowLog();
		IflytekManager.getInstance().stopSound();
	}
	
	/**
	 * The dialog texts are read from lang's static fields, so InintLang has to run first for
	 * replaced texts to appear. Only the positive button sends ExitCallback to Unity; the negative
	 * button just dismisses.
	 */
	public void ExitDialog(){
		ShowLog();
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				new AlertDialog.Builder(MainActivity.this).setTitle(lang.DiaExitTitle)
				.setPositiveButton(lang.DiaExitPostive, new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						UnityPlayer.UnitySendMessage(UnityMsgReceiver, "ExitCallback","");
					}
				}).setNegativeButton(lang.DiaExitNegTive, new DialogInterface.OnClickListener(){
					@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
			}
		});
	}
	
	/**
	 * Schedules the launch intent 500 ms ahead through AlarmManager and then ends the process.
	 * FLAG_CANCEL_CURRENT replaces an earlier pending restart with the same request code. If any
	 * step throws, including a null launch intent, the process still exits but no restart is
	 * scheduled.
	 */
	public void RestartApp(){
		try{
			ShowLog();
			AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
	   		Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
	   		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   		PendingIntent pi = PendingIntent.getActivity(this,334411, i, PendingIntent.FLAG_CANCEL_CURRENT);
	   		am.set(AlarmManager.RTC, System.currentTimeMillis()+500, pi);
	   		ShowLog("RestartAppEnd");
			System.exit(0);
			
		}catch(Exception e){
			ShowLog("RestartApp Exception: "+e.getMessage());
			 System.exit(0);
		}
	}

	public void CallCommonFunction(String params){
		ShowLog("CallCommonFunction"+params);
		// For example "share;abc" calls CallFunction("share","abc"), and "share" alone passes an
		// empty parameter. Anything after a second ';' is dropped, and an empty input passes an
		// empty name because split returns one empty element.
		String[] infos = params.split(";");
		String functionName = "";
		String param = "";
		if(infos.length>0){
			ShowLog("infos[0]"+infos[0]);
			functionName=infos[0];
		}
		if(infos.length>1){
			ShowLog("infos[1]"+infos[1]);
			param = infos[1];
		}
		SsjSDK.getInstance().CallFunction(functionName,param,this);
	}

	// Logs the name of the method that called ShowLog()
	public static void ShowLog(){
		String methodName = (Thread.currentThread().getStackTrace()[3]).getMethodName();
		Log.i("##log", methodName);
	}
	
	public static void ShowLog(String content){
		Log.i("##log", content);
	}
	
	/**
	 * This overload shows a short toast and writes nothing to the log.
	 */
	public static void ShowLog(String content,Context context){
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Only three outcomes reach Unity. No new version and a cancelled normal update both send "1"
	 * and continue to platformLogin. A cancelled forced update sends "2" and then ExitCallback.
	 * Every other outcome sends nothing.
	 */
	class VersionUpdateListener implements SsjjsyVersionUpdateListener {

		@Override
		public void onNetWorkError() {

		}

		@Override
		public void onNormalUpdateLoading() {
		}

		@Override
		public void onForceUpdateLoading() {

		}

		@Override
		public void onSsjjsyException(SsjjsyException e) {

		}

		@Override
		public void onNotNewVersion() {
			platformHandler.CallBack("Android_platformVersionUpdateCallback", "1");
			// platformLogin posts to mHandler, so the login starts after this callback returns.
			platformLogin();
		}

		@Override
		public void onNotSDCard() {
		}

		@Override
		public void onCheckVersionFailure() {
		}

		@Override
		public void onCancelForceUpdate() {// 取消强制更新
			platformHandler.CallBack("Android_platformVersionUpdateCallback", "2");
			platformHandler.CallBack("ExitCallback", "");
		}

		@Override
		public void onCancelNormalUpdate() {// 正常更新取消
			platformHandler.CallBack("Android_platformVersionUpdateCallback", "1");
			platformLogin();
		}
	}
}
