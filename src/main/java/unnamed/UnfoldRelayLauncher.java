/*
 * Starts activities from any context and builds relay intents. launchOnDisplay tags the intent
 * with the caller's package as "source" and adds FLAG_ACTIVITY_NEW_TASK so a non-activity context
 * can start it. It targets a display through ActivityOptions unless the id is -1, and a missing
 * activity is only logged. RelayIntentBuilder collects target details and build() packs them as
 * extras on an intent with a fixed data URI.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.transsion.secondaryhome.common.KolunKeep;

@KolunKeep
public class UnfoldRelayLauncher {
  public static void launch(Context context, Intent intent) {
    // -1 means no display preference, so the plain startActivity path is used.
    launchOnDisplay(context, intent, -1);
  }

  public static void launchOnDisplay(Context context, Intent intent, int displayId) {
    try {
      // The caller's intent is changed in place: the source extra and the new-task flag stay on it
      // after the call.
      intent.putExtra("source", context.getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (displayId != -1) {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setLaunchDisplayId(displayId);
        context.startActivity(intent, options.toBundle());
      } else {
        context.startActivity(intent);
      }
    } catch(ActivityNotFoundException e) {
      Log.e("StandRemoteHelper", context.getPackageName() + " call startUnfoldRelayActivity failed", e);
    }
  }

  @KolunKeep
  public static class RelayIntentBuilder {
    public String targetPackage;
    public String targetClass;
    public String targetAction;
    public String[] targetCategories;
    public String targetDeeplink;
    public Intent targetIntent;
    public Bundle extras;
    public int targetFlags;
    public PendingIntent pendingIntent;
    public PendingIntent backPendingIntent;
    public String tipText;

    /**
     * Only some fields have setters. targetCategories, targetDeeplink, targetIntent, extras,
     * targetFlags, pendingIntent and extraPendingIntents are public and are assigned directly.
     */
    public PendingIntent[] extraPendingIntents;

    public RelayIntentBuilder setTargetPackage(String packageName) {
      this.targetPackage = packageName;
      return this;
    }

    public RelayIntentBuilder setTargetClass(String className) {
      this.targetClass = className;
      return this;
    }

    public RelayIntentBuilder setTargetAction(String action) {
      this.targetAction = action;
      return this;
    }

    public RelayIntentBuilder setBackPendingIntent(PendingIntent intent) {
      this.backPendingIntent = intent;
      return this;
    }

    public RelayIntentBuilder setTipText(String tipText) {
      this.tipText = tipText;
      return this;
    }

    public Intent build() {
      // The string, array and flag extras are always written, nulls included, and targetFlags
      // defaults to 0.
      Intent relayIntent = (new Intent()).setData(Uri.parse("kolun://unfold.relay.example"))
        .putExtra("targetPackage", targetPackage)
        .putExtra("targetClass", targetClass)
        .putExtra("targetAction", targetAction)
        .putExtra("targetCategories", targetCategories)
        .putExtra("targetDeeplink", targetDeeplink)
        .putExtra("targetFlags", targetFlags)
        .putExtra("tipText", tipText);

      // extras is merged after the named fields, so a key such as "targetPackage" in it overwrites
      // the value above. The optional parcelables are added only when set, and the array goes
      // under the key "extraPendingIntent".
      if (extras != null) relayIntent.putExtras(extras);
      if (pendingIntent != null) relayIntent.putExtra("pendingIntent", pendingIntent);
      if (targetIntent != null) relayIntent.putExtra("targetIntent", targetIntent);
      if (backPendingIntent != null) relayIntent.putExtra("backPendingIntent", backPendingIntent);
      if (extraPendingIntents != null) relayIntent.putExtra("extraPendingIntent", extraPendingIntents);

      return relayIntent;
    }
  }
}
