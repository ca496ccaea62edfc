package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AI answer dialogue session: the speech recognition, the language model and the
 * voice synthesis that talk to the caller run in outside apps and services that can't be had here.
 * It keeps the session's bookkeeping (start network state, number, the turns recorded) so that
 * AutoAnswerManager can start, report and stop a session; no turn is ever spoken or heard.
 */
public class AnswerPlayer {
    private static final String TAG = "AnswerPlayer";

    /** The tag the caller was given during the current session ("" when none). */
    public static volatile String autoAnswerTag = "";
    /** The number the tag belongs to. */
    public static volatile String tagNumber = "";

    private final List<ValueHolder> records = new ArrayList<>();
    private int startNetwork;
    private int netDisconnect;
    private String number;
    private String name;
    private long time;

    /** Starts a session for the answered call; the start network is 1 when a network is up, else 0. */
    public void start(Context context, long time, String number, String name) {
        this.time = time;
        this.number = number;
        this.name = name;
        tagNumber = number == null ? "" : number;
        records.clear();
        startNetwork = isNetworkConnected(context) ? 1 : 0;
        Log.i(TAG, "start session for " + number + " network " + startNetwork);
    }

    public void stop(Context context) {
        Log.i(TAG, "stop session for " + number + " turns " + records.size());
    }

    public List<ValueHolder> getRecords() {
        return records;
    }

    public int getStartNetwork() {
        return startNetwork;
    }

    public int getNetDisconnect() {
        return netDisconnect;
    }

    /** The number of the caller the session talks to (the AI answer screen's title formats it). */
    public String getDialogueInfo() {
        return number;
    }

    /** Gives the number the tag the session found; the tagging service is outside, so it is logged. */
    public static void updateTag(Context context, String number, String tag, boolean fromUser) {
        Log.i(TAG, "updateTag " + number + " " + tag + " fromUser " + fromUser);
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = context == null ? null : context.getSystemService(ConnectivityManager.class);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
