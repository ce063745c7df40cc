package com.oasissdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the fusion channel id from the app's manifest.
 */
public class Utils {
    /**
     * The application's meta-data "agent". Throws when the manifest has none.
     */
    public static String getAgent(Context context) throws Exception {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
        Object agent = info.metaData == null ? null : info.metaData.get("agent");
        if (agent == null) {
            throw new Exception("no meta-data agent in the manifest");
        }
        return String.valueOf(agent);
    }
}
