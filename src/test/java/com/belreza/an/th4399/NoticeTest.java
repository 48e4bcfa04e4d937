/*
 * Tests of local notices. StartNotice and the delay calls set AlarmManager alarms, each carrying a
 * game.ACTION_EVENT_ALARM broadcast, and firing such a broadcast by hand is expected to post, or
 * hold back, a notification. The expected alarms follow EventManager.InitEvent: seven comma fields
 * per #-separated entry, with types 1 to 4 armed and any other type kept as the condition notice.
 * Alarms and notifications are read from Robolectric's shadow services of the launched activity.
 */
package com.belreza.an.th4399;

import static com.belreza.an.th4399.MainActivityTest.idle;
import static com.belreza.an.th4399.MainActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	private MainActivity activity;
	private ShadowAlarmManager alarms;
	private ShadowNotificationManager notifications;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		notifications = shadowOf(activity.getSystemService(NotificationManager.class));
	}

	/**
	 * Looks up the saved broadcast of the scheduled alarm whose id extra matches, and fails the
	 * test when none does.
	 */
	private Intent alarmIntent(int id) {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			if (intent.getIntExtra("id", 0) == id) {
				return intent;
			}
		}
		throw new AssertionError("no alarm " + id);
	}

	/**
	 * Broadcasts reach receivers through the main looper, so idle is needed before notifications
	 * are read.
	 */
	private void fire(Intent intent) {
		activity.sendBroadcast(intent);
		idle();
	}

	/**
	 * Always id 8 and no min extra; a test adds min where the time check needs it.
	 */
	private static Intent notice(int type, int hour, int day) {
		return new Intent("game.ACTION_EVENT_ALARM").putExtra("id", 8).putExtra("type", type).putExtra("hour", hour)
				.putExtra("day", day).putExtra("title", "T").putExtra("content", "C");
	}

	@Test
	public void startNoticeSetsAlarmsAndAFiredOnePostsItsNotification() {
		// Entry 3 has only four fields and entry 4 has a non-numeric type, so both are skipped.
		// That leaves two alarms, and Unity is told 2.
		activity.StartNotice("1,1,21,30,0,Evening,Come back#2,3,8,0,0,Morning,Good morning#3,2,8,0#4,x,1,1,1,t,c");
		assertEquals(2, alarms.getScheduledAlarms().size());
		assertEquals(Arrays.asList("MainController.Android_InitEventCallback(2)"), log("Unity"));
		// No task list is set here, so the app is not on top, and the type 3 notice is expected to
		// post under its id, 2.
		fire(alarmIntent(2));
		Notification notification = notifications.getNotification(2);
		assertEquals("Morning", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Good morning", notification.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void receiverShowsNothingOffTimeOffDayOrOnTopAndType4CancelsTheDailyAlarms() {
		Calendar now = Calendar.getInstance();
		// One hour ahead of now (23 wraps to 0), at the current minute. That is off time, so
		// nothing should show.
		fire(notice(1, (now.get(Calendar.HOUR_OF_DAY) + 1) % 24, 0).putExtra("min", now.get(Calendar.MINUTE)));
		// Calendar numbers Sunday 1 to Saturday 7, so % 7 gives 2 on a Monday and 0 on a Saturday.
		// The receiver is expected to treat that as another day.
		fire(notice(2, 0, now.get(Calendar.DAY_OF_WEEK) % 7));
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = activity.getComponentName();
		// With the activity as the top task, a type 3 notice is expected to stay hidden.
		shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(List.of(top));
		fire(notice(3, 0, 0));
		assertEquals(0, notifications.size());
		// Four complete entries set four alarms, with ids 1, 2, 3 and 5.
		activity.StartNotice("1,1,8,0,0,a,b#2,2,8,0,1,a,b#3,3,8,0,0,a,b#5,3,8,0,0,a,b");
		fire(notice(4, 0, 0));
		// After the type 4 notice, ids 1 to 3 are expected gone and only id 5 kept.
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(5, shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getIntExtra("id", 0));
	}

	@Test
	public void delayNoticeArmsTheConditionNoticeAheadAndALaterCallReplacesIt() {
		// Type 5 sets no alarm and becomes the kept condition notice.
		activity.StartNotice("9,5,0,0,0,Come back,We miss you");
		activity.SetDelayNotice(60);
		long before = System.currentTimeMillis();
		// EventManager arms the kept notice with its id, 9, as request code and with
		// FLAG_UPDATE_CURRENT. AlarmManager.set replaces an alarm for an equal PendingIntent, so a
		// second arming replaces the first: one alarm, 120 s ahead.
		activity.testdelay("120");
		assertEquals(1, alarms.getScheduledAlarms().size());
		long at = alarms.peekNextScheduledAlarm().triggerAtTime;
		assertTrue(at >= before + 120000 && at <= System.currentTimeMillis() + 120000);
		fire(alarmIntent(9));
		assertEquals("Come back", notifications.getNotification(9).extras.getString(Notification.EXTRA_TITLE));
	}
}
