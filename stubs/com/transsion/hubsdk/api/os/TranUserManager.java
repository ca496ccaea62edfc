// Stand-in for the vendor OS SDK (com.transsion.hubsdk): user profiles from the public
// UserManager. User 0 is the owner; any other profile of this user counts as managed.
package com.transsion.hubsdk.api.os;

import android.os.UserHandle;
import android.os.UserManager;

import com.trans.phone.extuitls.util.AppUtils;

import java.util.List;

public class TranUserManager {
    private List<UserHandle> profiles() {
        UserManager um = AppUtils.getApp().getSystemService(UserManager.class);
        return um.getUserProfiles();
    }

    public List<UserHandle> getAllProfiles() {
        return profiles();
    }

    public TranUserInfo getUserInfo(int userId) {
        for (UserHandle handle : profiles()) {
            if (handle.hashCode() == userId) {
                return new TranUserInfo(userId, userId != 0);
            }
        }
        return null;
    }

    public boolean isManagedProfile(int userId) {
        TranUserInfo info = getUserInfo(userId);
        return info != null && info.managedProfile;
    }
}
