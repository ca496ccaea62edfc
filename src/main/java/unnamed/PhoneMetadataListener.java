/*
 * Callback that receives a loaded libphonenumber PhoneMetadata object.
 */
package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

/** Receives phone number metadata. */
public interface PhoneMetadataListener {

  void onMetadataLoaded(Phonemetadata$PhoneMetadata phoneMetadata);
}
