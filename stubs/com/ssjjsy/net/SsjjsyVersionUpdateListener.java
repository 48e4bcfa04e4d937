// Stand-in for the publisher's platform SDK (not rebuilt): answers the version check.
package com.ssjjsy.net;

public interface SsjjsyVersionUpdateListener {
	void onNetWorkError();

	void onNormalUpdateLoading();

	void onForceUpdateLoading();

	void onSsjjsyException(SsjjsyException e);

	void onNotNewVersion();

	void onNotSDCard();

	void onCheckVersionFailure();

	void onCancelForceUpdate();

	void onCancelNormalUpdate();
}
