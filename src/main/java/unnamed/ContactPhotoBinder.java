package unnamed;

import android.widget.ImageView;
import android.widget.QuickContactBadge;

/** Binds contact photos to views (ContactPhotoLoader). */
public interface ContactPhotoBinder {
  /** Loads the contact photo (or its letter tile) into the view. */
  void loadPhoto(ImageView photoView, ContactPhotoInfo contactInfo);

  /** Points the badge at the contact and loads its photo. */
  void loadBadge(QuickContactBadge badge, ContactPhotoInfo contactInfo);
}
