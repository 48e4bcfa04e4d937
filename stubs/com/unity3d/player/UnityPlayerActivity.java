// Stand-in for the Unity engine's player activity (the engine is not rebuilt): a plain Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's, which hosts the engine's player view.
 */
public class UnityPlayerActivity extends Activity {
}
