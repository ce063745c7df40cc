package com.oasissdk.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The game sets appId and appKey; init and login fill in the rest.
 */
public class AppConfig {
    public static String appId, appKey;
    public static String Sessid, Token;
    public static Map<String, String> initMap = new HashMap<String, String>();
    public static String gametoken, time, uid, USERURL, ORDERURL, userName;

    /**
     * The id of a resource by its name and type in the app's package, 0 when there is none.
     */
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
