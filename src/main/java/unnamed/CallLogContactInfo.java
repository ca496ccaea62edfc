package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.android.dialer.logging.ContactSource;

/** What is known about the caller of one call log row: the contact, or the caller-ID result. */
public class CallLogContactInfo {
  /** No contact and no lookup result. */
  public static final CallLogContactInfo EMPTY = new CallLogContactInfo();

  public Uri contactUri;
  public Uri lookupUri;
  public String lookupKey;
  public long lookupId;
  public long contactId;
  public String name;
  public String nameAlternative;
  public String number;
  public String formattedNumber;
  public String normalizedNumber;
  public String ttsText;
  public int type;
  public String label;
  public long photoId;
  public String photoUri;
  public Drawable photo;
  public boolean isBusiness;
  public boolean isSdn;
  public boolean fromCnap;
  public int[] callTypes;
  public ContactSource.Type sourceType = ContactSource.Type.UNKNOWN_SOURCE_TYPE;
}
