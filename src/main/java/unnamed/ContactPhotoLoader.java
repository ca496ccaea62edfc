/*
 * Binds a contact's picture to an ImageView or QuickContactBadge through Glide, and sets a spoken
 * description built from the contact's name first. loadBadge points the badge at a contact URI and
 * clears its overlay, then hands off to loadPhoto. loadPhoto gets a RequestManager for the view
 * and asks buildPhotoRequest for the request. That request shows a blocked or spam icon if one
 * applies, otherwise the photo URI, then a Data row built from the photo ID, then a null model. A
 * letter tile from createLetterTile serves as both placeholder and error image. Both load methods
 * assert they run on the main thread.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.QuickContactBadge;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.android.dialer.inject.ApplicationContext;
import com.sh.smart.caller.R;
import com.torsario.base.utils.Assert;
import com.torsario.base.widget.LetterTileDrawable;

import java.util.List;

import javax.inject.Inject;

/** Assigns contact photo to given view. */
public class ContactPhotoLoader implements ContactPhotoBinder {

  /**
   * Segment count of the lookup base URI, which is also the index of the lookup key in a full
   * lookup URI: if the base has two segments, the key is segment 2.
   */
  public static final int lookupPathSegmentCount =
      ContactsContract.Contacts.CONTENT_LOOKUP_URI.getPathSegments().size();
  public final Context context;

  @Inject
  public ContactPhotoLoader(@ApplicationContext Context context) {
    this.context = context;
  }

  /**
   * Returns the lookup key of a contacts lookup URI, or the input unchanged when it is not such a
   * URI or carries no usable key; the argument must be non-null because startsWith is called on
   * it.
   */
  public static String extractLookupKey(String lookupUriString) {
    if (!lookupUriString.startsWith(ContactsContract.Contacts.CONTENT_LOOKUP_URI.toString())) {
      return lookupUriString;
    }

    List<String> segments = Uri.parse(lookupUriString).getPathSegments();
    // No segment past the base means there is no key to take.
    if (segments.size() <= lookupPathSegmentCount) {
      return lookupUriString;
    }

    String lookupKey = segments.get(lookupPathSegmentCount);
    // A key segment reading "encoded" is not treated as a key, so the whole string is kept.
    if ("encoded".equals(lookupKey)) {
      return lookupUriString;
    }

    return lookupKey;
  }

  @Nullable
  public static Uri parseUriOrNull(@Nullable String uriString) {
    // Both null and "" give null instead of an empty Uri, so callers get one "no URI" value.
    return TextUtils.isEmpty(uriString) ? null : Uri.parse(uriString);
  }

  /** Loads the contact photo into the given view. */
  @Override
  @MainThread
  public void loadPhoto(ImageView photoView, ContactPhotoInfo contactInfo) {
    Assert.isMainThread();
    // The name is wrapped by BidiText and then substituted into the description template.
    photoView.setContentDescription(
        TextUtils.expandTemplate(
            context.getText(R.string.a11y_glide_photo_manager_contact_photo_description),
            BidiText.wrap(contactInfo.getName())));

    RequestManager requestManager = RequestManagers.getRequestManager(photoView);
    RequestBuilder<Drawable> requestBuilder = buildPhotoRequest(requestManager, contactInfo);
    requestBuilder.into(photoView);
  }

  @Override
  @MainThread
  public void loadBadge(QuickContactBadge badge, ContactPhotoInfo contactInfo) {
    Assert.isMainThread();
    // A stored lookup URI takes precedence; when it is empty, ContactUriFactory builds a URI from
    // the rest of the contact info.
    badge.assignContactUri(
        TextUtils.isEmpty(contactInfo.getLookupUri())
            ? ContactUriFactory.createContactUri(contactInfo)
            : parseUriOrNull(contactInfo.getLookupUri()));
    badge.setOverlay(null);
    // A QuickContactBadge is an ImageView, so the description and image go through the same path
    // as a plain photo.
    loadPhoto(badge, contactInfo);
  }

  public final RequestBuilder<Drawable> buildPhotoRequest(
      RequestManager requestManager, ContactPhotoInfo contactInfo) {
    // Only the spam branch turns this off, so every other result is circle-cropped.
    boolean isCircular = true;

    RequestBuilder<Drawable> requestBuilder;
    // Blocked is checked before spam, so a contact that is both gets the block icon.
    if (contactInfo.getIsBlocked()) {
      requestBuilder = requestManager.load(R.drawable.ic_block_grey_48dp);
    } else if (contactInfo.getIsSpam()) {
      requestBuilder = requestManager.load(R.drawable.quantum_ic_report_vd_red_24);
      isCircular = false;
    } else {
      // A photo URI wins over a photo ID; ID 0 means no photo, and ID 42 would load
      // Data.CONTENT_URI with 42 appended.
      if (!TextUtils.isEmpty(contactInfo.getPhotoUri())) {
        requestBuilder = requestManager.load(parseUriOrNull(contactInfo.getPhotoUri()));
      } else if (contactInfo.getPhotoId() != 0) {
        requestBuilder =
            requestManager.load(
                ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, contactInfo.getPhotoId()));
      } else {
        // A null model makes Glide show the error drawable, which here is the letter tile.
        requestBuilder = requestManager.load((Object) null);
      }
    }

    // The same tile instance covers loading and failure, so the view looks the same while loading
    // and after a failed load.
    LetterTileDrawable placeholder = createLetterTile(contactInfo);
    requestBuilder.placeholder(placeholder).error(placeholder);

    if (isCircular) {
      requestBuilder.circleCrop();
    }
    return requestBuilder;
  }

  /**
   * Without a lookup URI, no primary letters are set and the identifying text is the name, or the
   * formatted number if the name is empty; with one, the name gives the letters and the lookup key
   * identifies the tile.
   */
  public final LetterTileDrawable createLetterTile(ContactPhotoInfo info) {
    LetterTileDrawable drawable = new LetterTileDrawable(context);
    String primaryLetters;
    String secondaryText;

    if (TextUtils.isEmpty(info.getLookupUri())) {
      primaryLetters = null;
      secondaryText =
          TextUtils.isEmpty(info.getName()) ? info.getFormattedNumber() : info.getName();
    } else {
      primaryLetters = info.getName();
      secondaryText = extractLookupKey(info.getLookupUri());
    }

    int contactType =
        LetterTileDrawable.getContactType(
            info.getIsVoicemail(),
            info.getIsSpam(),
            info.getIsBusiness(),
            1,
            info.getIsConference());

    drawable.setContactInfo(primaryLetters, secondaryText, 1, contactType);

    return drawable;
  }

}
