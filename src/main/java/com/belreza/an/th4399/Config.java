package com.belreza.an.th4399;

/**
 * 配置文件
 */
public class Config {
	/**
	 * 游戏ID
	 */
	public static String CLIENT_ID = "YOUR_CLIENT_ID";

	/**
	 * 接口签名KEY
	 */
	public static String CLIENT_KEY = "YOUR_CLIENT_KEY";

}
