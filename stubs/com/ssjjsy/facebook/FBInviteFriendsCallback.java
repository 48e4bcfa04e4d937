// Stand-in for the platform SDK's Facebook part (not rebuilt): answers an invitation.
package com.ssjjsy.facebook;

public interface FBInviteFriendsCallback {
	void onSuccess();

	void onFail();
}
