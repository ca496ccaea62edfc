package unnamed;

import android.content.Context;


/** Subcomponent of the dialer graph (DialerComponent.getContactPhotoBinderComponent()). */
public abstract class ContactPhotoBinderComponent {
  public abstract ContactPhotoBinder getContactPhotoBinder();

  public static ContactPhotoBinderComponent get(Context context) {
    return ((DialerComponent) ((ComponentProvider) context.getApplicationContext()).getComponent())
        .getContactPhotoBinderComponent();
  }
}
