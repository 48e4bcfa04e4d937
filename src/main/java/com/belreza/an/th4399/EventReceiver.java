/*
 * Receives alarm broadcasts that describe a reminder through intent extras, and either cancels the
 * reminder alarms or shows a notification. A "type" of 4 cancels three alarm broadcasts. Other
 * types go through a time-of-day check (type 1) or a weekday check (type 2). A reminder that
 * passes is posted under its "id" extra with its "title" and "content" extras, unless this app is
 * already in the foreground. Tapping the notification opens MainActivity.
 */
package com.belreza.an.th4399;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ssj.ssjsdklib.SDKDebug;

import java.util.Calendar;
import java.util.List;

public class EventReceiver extends BroadcastReceiver {
	
	public EventReceiver(){
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		SDKDebug.Log("EventReceiver.onReceive(XXXXXXXX)"+intent.getAction());
		int eventtype = intent.getIntExtra("type",0);
		// type 4 cancels the daily alarms, 1 is a one-time event, 2 a weekly one
		if(eventtype==4){
			CancelDayNotice(context);
			return;
		}else{
			Calendar calendar = Calendar.getInstance();
			if(1==eventtype){
				int time1 = intent.getIntExtra("hour",0)*60+intent.getIntExtra("min",0);
				int time2 = calendar.get(Calendar.HOUR_OF_DAY)*60+calendar.get(Calendar.MINUTE);
				// Distance in minutes on a 24-hour circle. For example, time1=23:55 (1435) and
				// time2=00:03 (3) give an absolute difference of 1432, so the result is
				// 1440-1432=8, which is within tolerance.
				int diff = Math.min(Math.abs(time1-time2), 24*60-Math.abs(time1-time2));
				if(diff>10){
					SDKDebug.Log("误差超过10分钟不弹提示 time1="+time1+" time2="+time2);
					return;
				}
			}
			if(3==eventtype){
				// daily events need no extra check
			}else if(2==eventtype){
				int day = intent.getIntExtra("day",0);
				// DAY_OF_WEEK runs from 1 (Sunday) to 7, so the "day" extra is zero-based, with 0
				// meaning Sunday.
				if(day+1!=calendar.get(Calendar.DAY_OF_WEEK)){
					return ;
				}
			}
		}
		// Any type but 1, 2 and 4, including a missing one, notifies without a time check.
		notification(intent.getIntExtra("id",0),context,intent.getStringExtra("title"),intent.getStringExtra("content"));
	}
	/**
	 * Asks for just one running task and compares its top activity's package with this app's. An
	 * empty list yields false.
	 */
	protected boolean isTopActivity(Context ct) {
		String packageName =ct.getPackageName();
		ActivityManager activityManager = (ActivityManager)ct.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.
		getRunningTasks(1);
		if (tasksInfo.size() > 0) {
			if ( packageName.equals(tasksInfo.get(0).topActivity.getPackageName()))
				return true;
		}
		return false;
	}
	private void notification(int id,Context ct,String title,String content){
		if(!isTopActivity(ct)){
			NotificationManager manager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(R.drawable.app_icon,content, System.currentTimeMillis());
			notification.defaults=Notification.DEFAULT_ALL; 
			notification.flags=Notification.FLAG_AUTO_CANCEL;
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setClass(ct, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			PendingIntent pi = PendingIntent.getActivity(ct.getApplicationContext(), 0, intent, 0);
			// recoverBuilder turns the legacy-constructed notification back into a Builder,
			// keeping its icon, ticker, defaults and flags, then adds the title, text and tap
			// intent.
			notification = Notification.Builder.recoverBuilder(ct.getApplicationContext(), notification)
					.setContentTitle(title).setContentText(content).setContentIntent(pi).build();
			// Posting under an id already in use replaces the earlier notification with that id.
			manager.notify(id, notification);
		}
	}
	public  void OnTestNotice(Context ct){
	}
	
	/**
	 * cancel only matches a PendingIntent with the same action and request code, so request codes
	 * 1 to 3 must match the ones the alarms were created with. Extras play no part in the match.
	 */
	private void CancelDayNotice(Context ct){
		AlarmManager am = (AlarmManager) ct.getSystemService(Context.ALARM_SERVICE);
		Intent intent=new Intent("game.ACTION_EVENT_ALARM");
		PendingIntent pi = PendingIntent.getBroadcast(ct, 1, intent , PendingIntent.FLAG_UPDATE_CURRENT); 
		am.cancel(pi);
		pi = PendingIntent.getBroadcast(ct, 2, intent , PendingIntent.FLAG_UPDATE_CURRENT); 
		am.cancel(pi);
		pi = PendingIntent.getBroadcast(ct, 3, intent , PendingIntent.FLAG_UPDATE_CURRENT); 
		am.cancel(pi);		
		SDKDebug.Log("CancelDayNotice() 取消每日提示");
	}
}
