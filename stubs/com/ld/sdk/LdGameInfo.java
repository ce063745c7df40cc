// Stand-in for the LD channel SDK's role report (an outside service; see README).
package com.ld.sdk;

public class LdGameInfo {
    public String uid, serverId, serverName, roleId, roleName, roleType, level, money, partyName;
    public int powerNum, vipLevel;
}
