// Stand-in for the helper library's voice part (microphone and speech service: not rebuilt).
// It keeps track of recordings and logs what it would record or play; there is no audio.
package com.ssj.ssjsdklib;

import android.app.Activity;
import android.util.Log;

public class IflytekManager {
	private static final String TAG = "IflytekManager";
	private static final IflytekManager instance = new IflytekManager();
	private String recording;
	private String lastRecording;

	public static IflytekManager getInstance() {
		return instance;
	}

	public void Init(Activity activity) {
		Log.i(TAG, "Init " + activity.getLocalClassName());
	}

	public void startTalk(String path) {
		Log.i(TAG, "startTalk: recording to " + path);
		recording = path;
	}

	public void stopTalk() {
		Log.i(TAG, "stopTalk: kept " + recording);
		if (recording != null) {
			lastRecording = recording;
		}
		recording = null;
	}

	public void cancelTalk() {
		Log.i(TAG, "cancelTalk: dropped " + recording);
		recording = null;
	}

	public void playSound(String path) {
		Log.i(TAG, "playSound " + path);
	}

	public void PlayLocalVoice() {
		Log.i(TAG, "PlayLocalVoice " + lastRecording);
	}

	public void stopSound() {
		Log.i(TAG, "stopSound");
	}
}
