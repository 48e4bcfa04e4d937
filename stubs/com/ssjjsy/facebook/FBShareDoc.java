// Stand-in for the platform SDK's Facebook part (not rebuilt): what a share posts.
package com.ssjjsy.facebook;

public class FBShareDoc {
	public String name;
	public String description;
	public String picture;
	public String inviteCode;
	public String link;
}
