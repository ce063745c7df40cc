// Stand-in for the LD channel SDK's charge order (an outside billing service; see README).
package com.ld.sdk;

public class LdPayInfo {
    public String orderId, amount, productId, productDesc, productName, roleId, roleName, serverId,
            serverName;
}
