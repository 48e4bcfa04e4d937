// Stand-in for the publisher's platform SDK (not rebuilt): answers the assistant plug-in's start.
package com.ssjjsy.net;

public interface SsjjsyPluginListener {
	void onSuccess();
}
