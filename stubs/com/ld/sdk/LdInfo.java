// Stand-in for the LD channel SDK's init settings (an outside service; see README).
package com.ld.sdk;

public class LdInfo {
    public String gameId, channel, sunChannel, appSecret;
}
