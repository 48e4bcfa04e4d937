// Stand-in for the platform SDK's Facebook part (not rebuilt): answers the friends list.
package com.ssjjsy.facebook;

import java.util.ArrayList;

public interface FBGetFriendsListCallback {
	void ongetListSuccess(ArrayList friends);

	void ongetListNull();

	void ongetListError();
}
