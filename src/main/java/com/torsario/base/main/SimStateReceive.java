/*
 * Handles SIM state change broadcasts and forwards a status code to listeners held in a shared
 * static list. Listeners are added and removed through static methods. The default SIM state maps
 * to 1 when ready and 2 otherwise. Every broadcast after the first one also resets a static
 * timestamp to 0, which is read and written under the class lock.
 */
package com.torsario.base.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

import unnamed.AppLogger;

public class SimStateReceive extends BroadcastReceiver {

  /**
   * Static, so listeners receive broadcasts handled by any receiver instance; the add method never
   * stores null.
   */
  public static ArrayList<SimStateListener> listeners = new ArrayList<>();
  public static volatile long lastSimStateTime = 0L;
  /**
   * Stays -1 until this receiver instance handles its first SIM state broadcast.
   */
  public int simStatus = -1;
  public static boolean initialStateFlag = false;
  public static boolean reloadFlag = false;

  @Override
  public void onReceive(Context context, Intent intent) {
    if ("android.intent.action.SIM_STATE_CHANGED".equals(intent.getAction())) {
      // The first broadcast only marks the initial state; later ones reset the stored time.
      if (!initialStateFlag) {
        initialStateFlag = true;
      } else {
        setLastSimStateTime(0L);
      }
      TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      int simState = telephony.getSimState();
      // Any non-ready state, for example an absent or locked SIM, maps to status 2.
      if (simState != TelephonyManager.SIM_STATE_READY) {
        simStatus = 2;
        for (SimStateListener l : listeners) {
            l.onSimStatusChanged(simStatus);
        }
      } else {
        simStatus = 1;
        for (SimStateListener l : listeners) {
          l.onSimStatusChanged(simStatus);
        }
      }
    }
  }

  /**
   * Duplicates are allowed, so a listener added twice is notified twice per broadcast.
   */
  public static void addSubListener(SimStateListener listener) {
    if (listener != null) {
      listeners.add(listener);
    }
    AppLogger.e("SimStateReceive", "addSubListener = " + listeners.size());
  }

  /**
   * Removes one occurrence only; null is ignored but the size is still logged.
   */
  public static void removeSubListener(SimStateListener listener) {
    if (listener != null) {
      listeners.remove(listener);
    }
    AppLogger.e("SimStateReceive", "removeSubListener = " + listeners.size());
  }

  /**
   * Both accessors lock the class object, so reads and writes of the timestamp are serialized
   * across threads.
   */
  public static synchronized long getLastSimStateTime() {
    return lastSimStateTime;
  }

  public static synchronized void setLastSimStateTime(long time) {
    lastSimStateTime =  time;
  }

  public interface SimStateListener {
    void onSimStatusChanged(int status);
  }
}
