/*
 * Static strings that onCreate copies into LdInfo before initialising LdSdkManger.
 */
package com.syrorix.sdk;

public class GameCofig {
	public static String GAME_ID = "YOUR_GAME_ID";
	public static String CHANNEL_ID = "YOUR_CHANNEL_ID";
	public static String SUN_CHANNEL_ID = "YOUR_SUB_CHANNEL_ID";
	public static String APP_SECRET_ID = "YOUR_APP_SECRET";
	public static String ExtURL = "";
}
