package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** What the call screen's header knows about the caller (from the contact lookup or caller ID). */
public class ContactData {
  private final String name;
  private final String number;
  private final boolean nameIsNumber;
  private final String label;
  private final String location;
  private final Drawable photo;
  private final int photoType;
  private final Uri photoUri;
  private final String lookupUri;

  public ContactData(String name, String number, boolean nameIsNumber, String label, String location,
      Drawable photo, int photoType, Uri photoUri, String lookupUri) {
    this.name = name;
    this.number = number;
    this.nameIsNumber = nameIsNumber;
    this.label = label;
    this.location = location;
    this.photo = photo;
    this.photoType = photoType;
    this.photoUri = photoUri;
    this.lookupUri = lookupUri;
  }

  public static ContactData empty() {
    return new ContactData(null, null, false, null, null, null, 0, null, null);
  }

  public String getName() { return name; }
  public String getNumber() { return number; }
  public boolean nameIsNumber() { return nameIsNumber; }
  public String getLabel() { return label; }
  public String getLocation() { return location; }
  public boolean shouldShowLocation() { return location != null && !location.isEmpty(); }
  public Drawable getPhoto() { return photo; }
  public int getPhotoType() { return photoType; }
  public Uri getPhotoUri() { return photoUri; }
  public String getLookupUri() { return lookupUri; }
  /** The letter-tile avatar shown when there is no photo (none without a photo source). */
  public Drawable getDefaultAvatar() { return photo; }
  public String getLogoUrl() { return null; }
  public Drawable getProviderIcon() { return null; }
  public String getCallingReason() { return null; }
  public Integer getVerifiedStatus() { return null; }
  public int getMarkCount() { return 0; }
  public String getMarkType() { return null; }
  public boolean isSpam() { return false; }
}
