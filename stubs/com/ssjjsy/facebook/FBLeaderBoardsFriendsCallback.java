// Stand-in for the platform SDK's Facebook part (not rebuilt): answers the friends who have the app.
package com.ssjjsy.facebook;

import java.util.ArrayList;

public interface FBLeaderBoardsFriendsCallback {
	void ongetListSuccess(ArrayList friends);

	void ongetListNull();

	void ongetListError();
}
