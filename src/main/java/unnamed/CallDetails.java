package unnamed;

import android.net.Uri;

/** The SIM board's call statistics: how many months it shows, and one call read from the log. */
public final class CallDetails {
  public static final String TAG = "SIMBoardCallDetail";
  /** This month and the two before it. */
  public static final int monthCount = 3;

  private CallDetails() {
  }

  /** One call of the log (CallDetailLoader.queryItems), as the screen sums it. */
  public static class CallDetail {
    public String number;
    public long timestamp;
    /** Seconds. */
    public long duration;
    public Uri contactUri;
    public long photoId;
    public Uri photoUri;
    public String contactName;
  }
}
