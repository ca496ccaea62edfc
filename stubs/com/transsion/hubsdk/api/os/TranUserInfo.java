// Stand-in for the vendor OS SDK (com.transsion.hubsdk): the hidden UserInfo (a user's id and
// whether it is a managed profile).
package com.transsion.hubsdk.api.os;

public class TranUserInfo {
    private final int id;
    final boolean managedProfile;

    TranUserInfo(int id, boolean managedProfile) {
        this.id = id;
        this.managedProfile = managedProfile;
    }

    public int getId() {
        return id;
    }
}
