// Stand-in for the helper library's local notices (a small working replacement): the sending side
// of the app's EventReceiver. Each notice becomes an AlarmManager alarm whose broadcast, with the
// action game.ACTION_EVENT_ALARM, the receiver turns into a notification.
package com.ssj.ssjsdklib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class EventManager {
	private static final String TAG = "EventManager";
	private static final EventManager instance = new EventManager();
	private Context context;
	private Intent conditionNotice;

	public static EventManager getInstance() {
		return instance;
	}

	/**
	 * para lists notices as "id,type,hour,min,day,title,content", entries separated by "#". Types
	 * 1 to 4 are set at their next hour:min, 2 and 3 daily; another type is the condition notice,
	 * kept for SetConditionNotice. Unity is told how many alarms were set.
	 */
	public void InitEvent(Context context, String para) {
		Log.i(TAG, "InitEvent " + para);
		this.context = context;
		conditionNotice = null;
		int count = 0;
		for (String entry : para.split("#")) {
			String[] item = entry.split(",");
			if (item.length < 7) {
				Log.w(TAG, "skipped " + entry);
				continue;
			}
			try {
				int type = Integer.parseInt(item[1]);
				int hour = Integer.parseInt(item[2]);
				int min = Integer.parseInt(item[3]);
				Intent notice = new Intent("game.ACTION_EVENT_ALARM").putExtra("id", Integer.parseInt(item[0]))
						.putExtra("type", type).putExtra("hour", hour).putExtra("min", min)
						.putExtra("day", Integer.parseInt(item[4])).putExtra("title", item[5]).putExtra("content", item[6]);
				if (type < 1 || type > 4) {
					conditionNotice = notice;
					continue;
				}
				Calendar at = Calendar.getInstance();
				at.set(Calendar.HOUR_OF_DAY, hour);
				at.set(Calendar.MINUTE, min);
				at.set(Calendar.SECOND, 0);
				at.set(Calendar.MILLISECOND, 0);
				if (at.getTimeInMillis() <= System.currentTimeMillis()) {
					at.add(Calendar.DAY_OF_YEAR, 1);
				}
				setAlarm(context, notice, at.getTimeInMillis(), type == 2 || type == 3);
				count++;
			} catch (NumberFormatException e) {
				Log.w(TAG, "skipped " + entry);
			}
		}
		try {
			SsjSDK.getInstance().mainClass.getMethod("PlatFormNotic", String.class).invoke(null, String.valueOf(count));
		} catch (ReflectiveOperationException e) {
			Log.e(TAG, "PlatFormNotic", e);
		}
	}

	/** Arms the kept condition notice seconds from now, replacing an earlier one. */
	public void SetConditionNotice(int seconds) {
		OnTestNotice(context, seconds);
	}

	public void OnTestNotice(Context context, int seconds) {
		Log.i(TAG, "condition notice in " + seconds + " s: " + (conditionNotice == null ? "none kept" : conditionNotice.getExtras()));
		if (conditionNotice != null) {
			setAlarm(context, conditionNotice, System.currentTimeMillis() + seconds * 1000L, false);
		}
	}

	private static void setAlarm(Context context, Intent notice, long at, boolean daily) {
		PendingIntent pi = PendingIntent.getBroadcast(context, notice.getIntExtra("id", 0), notice,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (daily) {
			am.setRepeating(AlarmManager.RTC_WAKEUP, at, AlarmManager.INTERVAL_DAY, pi);
		} else {
			am.set(AlarmManager.RTC_WAKEUP, at, pi);
		}
	}
}
