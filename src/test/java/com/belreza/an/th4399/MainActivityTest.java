/*
 * Robolectric tests that launch MainActivity before each test, call the public methods Unity's
 * scripts call, and check by log tag what reached each stubbed SDK and what went back to Unity.
 * Each test starts with no ssjjsy.user, so the Ssjjsy stub cancels sign-in until login sets the
 * property. After a call, idle drains the main looper so that posted work has logged before an
 * assertion reads it. ShadowLog.reset is used in the middle of a test so that only what the
 * following calls produce is left.
 */
package com.belreza.an.th4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.ssjjsy.facebook.FBFriend;
import com.ssjjsy.net.Ssjjsy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so a test can drive the activity on through pause, stop and destroy after setup.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	/** The messages logged under a tag: under "Unity", what Unity gets. */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void launch() {
		// System properties outlive a test in the same JVM, so without this a login from an
		// earlier test would carry over.
		System.clearProperty("ssjjsy.user");
		// The startup log expects Ssjjsy.init, which in the stub replaces its singleton, so
		// fbFriends, the server id and the login flag start empty in every test.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
	}

	private void login() {
		System.setProperty("ssjjsy.user", "alice");
		activity.platformLogin();
		idle();
	}

	@Test
	public void startInitialisesTheSdksAndLifecycleReachesThem() {
		// The Ssjjsy stub is expected to get init first, then onStart and onResume from setup, and
		// the open log last.
		assertEquals(Arrays.asList("init YOUR_CLIENT_ID, YOUR_CLIENT_KEY, YOUR_GOOGLE_PLAY_PUBLIC_KEY, 5", "onStart",
				"onResume", "activityOpenLog"), log("Ssjjsy"));
		assertEquals(Arrays.asList("init 19014"), log("TP2Sdk"));
		assertEquals(Arrays.asList("InitSDKLlib MainActivity, " + R.drawable.app_icon
				+ ", com.belreza.an.th4399.MainActivity, com.belreza.an.th4399.PlatformHandler"), log("SsjSDK"));
		assertEquals(Arrays.asList("Init MainActivity"), log("IflytekManager"));
		// One result is expected to reach both Ssjjsy and the Facebook callback manager with the
		// same codes.
		activity.onActivityResult(5, 1, null);
		controller.pause().stop().destroy();
		assertTrue(log("Ssjjsy").containsAll(Arrays.asList("doOnActivityResult 5, 1, null", "onPause", "onStop", "onDestroy")));
		assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onDestroy"), log("Plugin"));
		// Facebook is expected to be initialised with the package name, get the same activity
		// result, and then have its token set to null.
		assertEquals(Arrays.asList("sdkInitialize com.belreza.an.th4399", "onActivityResult 5, 1, null",
				"setCurrentAccessToken null"), log("Facebook"));
	}

	@Test
	public void enterGameLogLogsTheUserInToTheAntiCheatSdk() {
		activity.enterGameLog("a,7,c");
		idle();
		// Index 0 of TP2Sdk holds its init, so index 1 is the login. For a,7,c the second field is
		// expected after 99 and ahead of the first and third.
		assertEquals("onUserLogin 99, 7, a, c", log("TP2Sdk").get(1));
	}

	@Test
	public void inintLangSetsTheExitDialogTexts() {
		// Entries are separated by # and written as key,value. DiaExitPostive appears bare, then
		// with Quit, then with Leave. The button is expected to read Leave, the last value, and
		// the bare entry must not break the parse.
		activity.InintLang("DiaExitTitle,Leave?#DiaExitPostive#DiaExitPostive,Quit#DiaExitPostive,Leave#DiaExitNegTive,Stay");
		activity.ExitDialog();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave?", shadowOf(dialog).getTitle());
		assertEquals("Leave", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("Stay", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The positive button is expected to tell Unity to exit.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("MainController.ExitCallback()"), log("Unity"));
	}

	@Test
	public void versionCheckContinuesToLoginOrExitsOnACancelledForcedUpdate() {
		// The stub's checkVersion always reports no newer version, so Unity is expected to get 1
		// and sign-in to go on. With ssjjsy.user cleared, authorize logs an empty user, hence the
		// trailing space.
		activity.platformVersionUpdate();
		idle();
		assertEquals("MainController.Android_platformVersionUpdateCallback(1)", log("Unity").get(0));
		assertTrue(log("Ssjjsy").contains("authorize "));
		ShadowLog.reset();
		// The stub never asks for a forced update, so the activity's listener is called directly;
		// cancelling is expected to report 2 and then exit.
		activity.new VersionUpdateListener().onCancelForceUpdate();
		assertEquals(Arrays.asList("MainController.Android_platformVersionUpdateCallback(2)", "MainController.ExitCallback()"),
				log("Unity"));
	}

	@Test
	public void loginSendsSixFieldsOrRemovesTheCover() {
		// With no user, authorize cancels at once, which is expected to show a toast and remove
		// Unity's login cover.
		activity.platformLogin();
		idle();
		assertEquals("Auth cancel", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("MainController.Android_RemoveLoginCover()"), log("Unity"));
		ShadowLog.reset();
		activity.platformLogChooseServer("7");
		login();
		String message = log("Unity").get(0);
		// Six fields in this order: the user; the timestamp in seconds (ten digits from
		// currentTimeMillis / 1000); the MD5 signStr as 32 hex digits; the non-negative suid; the
		// chosen server 7; and the SHA-256 verifyToken as 64 hex digits.
		assertTrue(message, message.matches("MainController\\.Android_LoginPlatformCallback\\("
				+ "alice,\\d{10},[0-9a-f]{32},\\d+,7,[0-9a-f]{64}\\)"));
	}

	@Test
	public void logOutAndCleanForgetTheLogin() {
		login();
		activity.platformLogOut();
		idle();
		// In the stub only cleanLocalData or a new init clears the login flag, so both
		// platformLogOut and platformClean are expected to end there.
		assertFalse(Ssjjsy.getInstance().isLogin());
		login();
		activity.platformClean();
		idle();
		assertFalse(Ssjjsy.getInstance().isLogin());
	}

	@Test
	public void assistantShowsOnceTheSdkReportsSuccess() {
		activity.platformStartAssistant("7");
		idle();
		assertTrue(log("Ssjjsy").containsAll(Arrays.asList("setServerId 7", "setPluginListener")));
		// Plugin indexes 0 and 1 hold onStart and onResume from setup. setPluginListener calls
		// onSuccess at once, and the show is expected next.
		assertEquals("show MainActivity", log("Plugin").get(2));
	}

	@Test
	public void payOnlyWhenLoggedInAndShowsMyCardFromItsOpenLevel() {
		activity.platformPay("7,r1,12,gem");
		idle();
		// Before login, no call may reach pay.
		assertTrue(log("Ssjjsy").stream().noneMatch(m -> m.startsWith("pay")));
		login();
		// Level 10 is expected to show MyCard and level 9 not. x, which is not a number, does not
		// show it either, and it is still expected to pay rather than fail.
		for (String level : new String[] { "10", "9", "x" }) {
			activity.platformPay("7,r1," + level + ",gem");
		}
		idle();
		assertEquals(Arrays.asList("pay 7, r1, 10, gem, isShowMC=true", "pay 7, r1, 9, gem, isShowMC=false",
				"pay 7, r1, x, gem, isShowMC=false"), log("Ssjjsy").stream().filter(m -> m.startsWith("pay")).toList());
	}

	@Test
	public void gameLogsReachTheSdk() {
		activity.platformLogChooseServer("7");
		activity.platformLogBeforeLogin();
		activity.createRoleLog("r1,Hero");
		activity.roleLevelLog("12");
		idle();
		// createRoleLog is expected to get only the name after the comma, and roleLevelLog the
		// level as a number.
		assertTrue(log("Ssjjsy").containsAll(Arrays.asList("loginServerLog 7", "activityBeforeLoginLog", "createRoleLog Hero",
				"roleLevelLog 12")));
	}

	@Test
	public void facebookLoginInviteAndShareGoThroughTheSdk() {
		// Set so that the stub's userLoginFB reports success.
		System.setProperty("ssjjsy.user", "alice");
		activity.userLoginFB();
		activity.inviteFBfriends("11,12");
		activity.shareToFB("Game,Play it,pic.png,INV1,http://example.com");
		idle();
		assertTrue(log("##log").contains("FBLoginSuccess"));
		// The ids are expected to be split on commas into a list and sent with a fixed message.
		// The share fields are expected in the order name, description, picture, invite code,
		// link.
		assertTrue(log("Ssjjsy").containsAll(Arrays.asList("inviteFBfriends [11, 12], come with me",
				"shareToFB Game, Play it, pic.png, INV1, http://example.com")));
	}

	@Test
	public void friendListsAreSentAsFieldsEachEndedByHash() {
		activity.getFBfriendsList();
		idle();
		// With no friends the stub calls ongetListNull, which is expected to give Unity an empty
		// argument.
		assertEquals(Arrays.asList("MainController.FBFriendsListCallback()"), log("Unity"));
		ShadowLog.reset();
		// Added to the singleton made at launch. Friend 2 has an empty userId, so the stub's
		// with-app-install list leaves it out.
		Ssjjsy.getInstance().fbFriends.add(friend("1", "u1"));
		Ssjjsy.getInstance().fbFriends.add(friend("2", ""));
		activity.getFBfriendsList();
		activity.getFBfriendsWithAppInstall();
		idle();
		// Each friend is expected as id,fbName,imageURL,userId,userName, with a # after every one,
		// the last included.
		assertEquals(Arrays.asList("MainController.FBFriendsListCallback(1,fb1,img1,u1,name1#2,fb2,img2,,name2#)",
				"MainController.FBFriendsListInstalledCallback(1,fb1,img1,u1,name1#)"), log("Unity"));
	}

	/**
	 * Every field derives from the id so the expected strings read back; for example, id 1 gives
	 * fb1, img1 and name1.
	 */
	private static FBFriend friend(String id, String userId) {
		FBFriend friend = new FBFriend();
		friend.id = id;
		friend.fbName = "fb" + id;
		friend.imageURL = "img" + id;
		friend.userId = userId;
		friend.userName = "name" + id;
		return friend;
	}

	@Test
	public void voiceCallsReachTheVoiceHelper() {
		activity.startTalk("a.amr");
		activity.stopTalk();
		activity.cancelTalk();
		activity.playLocalVoice();
		activity.playSound("c.amr");
		activity.stopSound();
		// The Init entry comes from launch. stopTalk has already cleared the recording, so
		// cancelTalk drops null, while PlayLocalVoice still plays a.amr, which stopTalk kept.
		assertEquals(Arrays.asList("Init MainActivity", "startTalk: recording to a.amr", "stopTalk: kept a.amr",
				"cancelTalk: dropped null", "PlayLocalVoice a.amr", "playSound c.amr", "stopSound"), log("IflytekManager"));
	}

	@Test
	public void restartSetsTheRelaunchAlarmThenExits() {
		// Permits everything but turns System.exit into an exception that carries the status, so
		// the JVM keeps running. Setting a security manager needs a JVM that still allows it; from
		// Java 18 that takes -Djava.security.manager=allow.
		SecurityManager trap = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		// Taken before the call so the alarm time can be bounded: it is expected 500 ms after the
		// restart, so between before + 500 and now + 500.
		long before = System.currentTimeMillis();
		System.setSecurityManager(trap);
		try {
			activity.RestartApp();
			fail("the process did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally so that a failed assertion cannot leave later tests trapped.
			System.setSecurityManager(null);
		}
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class))
				.getNextScheduledAlarm();
		assertTrue(alarm.triggerAtTime >= before + 500 && alarm.triggerAtTime <= System.currentTimeMillis() + 500);
		// The alarm's PendingIntent is expected to relaunch MainActivity.
		assertEquals(MainActivity.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(log("##log").contains("RestartAppEnd"));
	}

	@Test
	public void callCommonFunctionPassesNameAndFirstParam() {
		activity.CallCommonFunction("foo;bar;baz");
		activity.CallCommonFunction("foo");
		// Index 0 is InitSDKLlib from launch. The name is the text before the first ;, only the
		// second field is passed and baz is dropped; with no ; the parameter is empty.
		assertEquals(Arrays.asList("CallFunction foo(bar)", "CallFunction foo()"), log("SsjSDK").subList(1, 3));
	}
}
