// Stand-in for the publisher's platform SDK (not rebuilt): what a purchase is for.
package com.ssjjsy.net;

public class SsjjsyTradeInfo {
	public String serverId;
	public String callbackInfo;
	public String roleId;
	public String roleLevel;
	public String sku;
	public String GWPublicKey;
	public boolean isShowMC;
	public String merchantId;
	public String secret;
}
