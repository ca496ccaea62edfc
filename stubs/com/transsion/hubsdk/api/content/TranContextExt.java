// Stand-in for the vendor OS SDK (com.transsion.hubsdk): starting an activity as another user
// needs a system permission, so the stand-in starts it in the current user.
package com.transsion.hubsdk.api.content;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

public class TranContextExt {
    public void startActivityAsUser(Context context, Intent intent, UserHandle user) {
        context.startActivity(intent);
    }
}
