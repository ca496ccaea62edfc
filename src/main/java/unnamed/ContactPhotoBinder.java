package unnamed;

import android.widget.ImageView;
import android.widget.QuickContactBadge;

/** Binds contact photos to views (ContactPhotoLoader). */
public interface ContactPhotoBinder {
  /** Loads the contact photo (or its letter tile) into the view. */
  void loadPhoto(ImageView photoView, ContactInfo2 contactInfo);

  /** Points the badge at the contact and loads its photo. */
  void loadBadge(QuickContactBadge badge, ContactInfo2 contactInfo);
}
