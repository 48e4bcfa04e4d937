// Stand-in for the publisher's platform SDK (not rebuilt): answers a purchase.
package com.ssjjsy.net;

public interface SsjjPurchaseCallBackListener {
	void onPurchaseSuccess();

	void onPurchaseFailure();
}
