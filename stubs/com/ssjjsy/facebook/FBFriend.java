// Stand-in for the platform SDK's Facebook part (not rebuilt): a Facebook friend.
package com.ssjjsy.facebook;

public class FBFriend {
	public String id;
	public String fbName;
	public String imageURL;
	public String userId;
	public String userName;
}
