package com.android.incallui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import com.android.incallui.call.DialerCall;
import java.io.InputStream;
import unnamed.CallLogCacheProvider;
import unnamed.CallerNameFormatter;
import unnamed.ContactData;
import unnamed.CallLogContactInfo;
import unnamed.GeoUtil;

/** What the in-call screens know of a call's caller. */
public class ContactInfoCache {

  /** The caller's names, number and location as the screens show them. */
  public static class ContactCacheEntry {
    public String namePrimary;
    public String nameAlternative;
    public String number;
    public String location;
  }

  /** The number (and telecom's name) last looked up and what was found, so that each call change doesn't query again. */
  private static String cachedKey;
  private static ContactData cachedData;

  /**
   * The caller as the call screen's header shows it: the contact the number belongs to (name, phone
   * label, photo) and where the number is from; without a contact, the name telecom gives, and
   * without a number, what the caller's presentation says (private, unknown, payphone).
   */
  public static ContactData getContactData(Context context, DialerCall call) {
    String number = call.getNumber();
    String name = call.getDisplayName();
    if (TextUtils.isEmpty(name)) {
      // A withheld or unknown caller's handle carries no number: it is named as such.
      name = CallerNameFormatter.getDisplayName(context, number,
          call.getTelecomCall().getDetails().getHandlePresentation(), null, "", false).toString();
    }
    String key = number + '\n' + name;
    if (key.equals(cachedKey)) {
      return cachedData;
    }
    String location = null;
    CallLogContactInfo contact = null;
    if (!TextUtils.isEmpty(number)) {
      location = GeoUtil.getPhoneLocation(context, number);
      contact = new CallLogCacheProvider(context, GeoUtil.getCurrentCountryIso(context)).lookup(number);
    }
    ContactData data;
    if (contact == null || TextUtils.isEmpty(contact.name)) {
      data = new ContactData(name, number, TextUtils.equals(name, number), null, location, null, 0, null, null);
    } else {
      Uri photoUri = TextUtils.isEmpty(contact.photoUri) ? null : Uri.parse(contact.photoUri);
      Drawable photo = loadPhoto(context, photoUri);
      data = new ContactData(contact.name, number, false,
          Phone.getTypeLabel(context.getResources(), contact.type, contact.label).toString(), location,
          photo, photo == null ? 0 : 2, photoUri, contact.lookupUri == null ? null : contact.lookupUri.toString());
    }
    cachedKey = key;
    cachedData = data;
    return data;
  }

  private static Drawable loadPhoto(Context context, Uri photoUri) {
    if (photoUri == null) {
      return null;
    }
    try (InputStream in = context.getContentResolver().openInputStream(photoUri)) {
      return Drawable.createFromStream(in, photoUri.toString());
    } catch (Exception e) {
      return null;
    }
  }
}
