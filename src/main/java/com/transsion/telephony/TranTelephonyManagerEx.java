/*
 * Answers false from isInGwsdCall and 0 from getGwsdCallTimer for every subscription id.
 */
package com.transsion.telephony;

public class TranTelephonyManagerEx {
    public boolean isInGwsdCall(int subscriptionId) {
        return false;
    }

    public long getGwsdCallTimer(int subscriptionId) {
        return 0L;
    }
}
