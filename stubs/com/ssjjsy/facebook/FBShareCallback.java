// Stand-in for the platform SDK's Facebook part (not rebuilt): answers a share.
package com.ssjjsy.facebook;

public interface FBShareCallback {
	void onShareSuccess();

	void onShareFail();
}
