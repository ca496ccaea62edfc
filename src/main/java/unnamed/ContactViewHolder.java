/*
 * Binds one search-result row from a tab-separated string whose first field is a phone number and
 * whose last field is JSON with a "data" object. bind shows either a header or the contact's name,
 * photo and a highlighted "label  number" line, then stores a NumberTag of number and position as
 * the view tag. A row tap posts that tag on the EventBus. The photo and the details button read
 * the same tag to launch a quick-contact intent for a fixed package.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.transsion.dialer.aegis.R$attr;
import com.transsion.dialer.aegis.R$id;
import com.transsion.dialer.aegis.R$string;
import com.transsion.dialer.aegis.ThemeUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactViewHolder extends RecyclerView.ViewHolder {

    public TextView headerView;
    public Group container;
    public ImageView photoView;
    public TextView nameView;
    public TextView numberView;

    public String searchKey;

    /**
     * Both the details button and the photo call openQuickContact, which depends on the tag left
     * by the latest bind.
     */
    public ContactViewHolder(@NonNull View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R$id.header);
        container = itemView.findViewById(R$id.container);
        photoView = itemView.findViewById(R$id.photo);
        nameView = itemView.findViewById(R$id.name);
        numberView = itemView.findViewById(R$id.num);
        View btn = itemView.findViewById(R$id.enter_details);
        btn.setOnClickListener(this::onEnterDetailsClick);

        photoView.setOnClickListener(this::onPhotoClick);

        // Row taps post the bound NumberTag on the EventBus. Nothing is posted before bind has set a tag
        // with a non-empty number.
        itemView.setOnClickListener(v -> {
            // The tag is either null or a NumberTag, because bind sets nothing else.
            NumberTag numberTag = (NumberTag) itemView.getTag();
            if (numberTag == null) {
                return;
            }

            String number = numberTag.getNumber();
            if (TextUtils.isEmpty(number)) {
                return;
            }

            EventBus.getDefault()
                    .post(numberTag);
        });
    }

    private void onEnterDetailsClick(View view) {
        openQuickContact();
    }

    private void onPhotoClick(View view) {
        openQuickContact();
    }

    /**
     * searchKey is stored before the null check, so even a null string updates the key that later
     * highlighting uses.
     */
    public void bind(String jsonStr, int position, String searchKey, CharSequence mobileLabel) {
        this.searchKey = searchKey;
        if (jsonStr == null) return;

        // Header rows hide the contact container and clear the tag.
        if (jsonStr.equals("aegis")) {
            headerView.setText(R$string.aegis_dial_search_title);
            headerView.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            itemView.setTag(null);
            return;
        }

        headerView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);

        // For "12345\t{...}", split[0] is "12345" and the last element is the JSON. trim strips
        // the outer whitespace first.
        String[] split = jsonStr.trim().split("\t");
        String number = split[0];
        try {

            // A string without a tab has no JSON part, so the row is blanked and untagged.
            if (split.length <= 1) {
                nameView.setText("");
                numberView.setText("");
                itemView.setTag(null);
                return;
            }

            // Only the last field is parsed, whatever fields lie between it and the number.
            String resultJson = split[split.length - 1];
            // This return and the next one leave the texts from the previous bind in place.
            if (TextUtils.isEmpty(resultJson)) {
                return;
            }

            JSONObject root = new JSONObject(resultJson.trim());
            if (!root.has("data")) {
                return;
            }

            JSONObject data = root.getJSONObject("data");
            // The photo is requested before the name is read, so the request stays in place even
            // if a later getString throws.
            loadPhoto(number);

            String name = null;
            // Only English, Arabic and French have localized names; any other language, a missing
            // entry or an empty value falls back to data "name". If that key is missing, the catch
            // blanks the row.
            if (data.has("multi_language")) {
                JSONObject multiNames = data.getJSONObject("multi_language");
                String language = Locale.getDefault().getLanguage();
                if ("en".equals(language) && multiNames.has("en")) {
                    name = multiNames.getString("en");
                } else if ("ar".equals(language) && multiNames.has("ar")) {
                    name = multiNames.getString("ar");
                } else if ("fr".equals(language) && multiNames.has("fr")) {
                    name = multiNames.getString("fr");
                }
            }

            if (TextUtils.isEmpty(name)) {
                name = data.getString("name");
            }

            nameView.setText(name);

            // Read only in the non-empty-key branch when the key is absent from the text. toE164
            // returns its input unchanged if conversion fails.
            String e164Num = toE164(itemView.getContext(), this.searchKey);
            // start of the highlight when the search key isn't found in the text
            int startIndex = String.valueOf(mobileLabel).length() + 2;
            int endIndex;

            // The two spaces account for the +2 above; with mobileLabel "Mobile" the default start
            // is 8, the first digit of the number.
            String numStr = mobileLabel + "  " + number;
            SpannableString highlightText = new SpannableString(numStr);
            if (!TextUtils.isEmpty(this.searchKey)) {
                // endIndex holds a length, not an end; for key "234" in "Mobile  12345", i is 9
                // and the span covers 9 to 12, "234".
                int i = numStr.indexOf(this.searchKey);
                endIndex = this.searchKey.length();
                if (i == -1) {
                    // For a key not in the text, the span starts at the number and runs the shorter of the
                    // E.164 key and the number.
                    endIndex = Math.min(e164Num.length(), number.length());
                } else {
                    startIndex = i;
                }
                @AttrRes int osPlatformBasicColor = R$attr.os_platform_basic_color;
                // The resolved id is passed to getColor, so it must name a color resource.
                int color = ThemeUtils.getAttrResId(itemView.getContext().getTheme(), osPlatformBasicColor);
                // setSpan throws if the span runs past the text, for example when the E.164 form
                // is longer than what follows the label; the catch leaves the number
                // unhighlighted.
                try {
                    highlightText.setSpan(new ForegroundColorSpan(itemView.getContext().getColor(color)), startIndex, startIndex + endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            numberView.setText(highlightText);
        } catch (JSONException e) {
            e.printStackTrace();
            nameView.setText("");
            numberView.setText("");
        }
        // Reached after a full parse or a JSONException; the other returns above skip it and keep the
        // previous tag.
        itemView.setTag(new NumberTag(number, position));

    }

    /**
     * Builds an encoded contact lookup URI whose fragment JSON names the contact by the number,
     * marks the name as coming from a phone, and carries one phone entry of type 0. It returns
     * null for an empty number or if building throws.
     */
    public final Uri buildQuickContactUri(String number) {
        Uri defaultUri = null;
        if (!TextUtils.isEmpty(number)) {
            try {
                JSONObject phoneJo = new JSONObject().put(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, new JSONObject().put(ContactsContract.CommonDataKinds.Phone.NUMBER, number).put(ContactsContract.CommonDataKinds.Phone.TYPE, 0));
                String encodedFragment = new JSONObject().put(ContactsContract.Contacts.DISPLAY_NAME, number).put(ContactsContract.Contacts.DISPLAY_NAME_SOURCE, ContactsContract.DisplayNameSources.PHONE).put(ContactsContract.Contacts.CONTENT_ITEM_TYPE, phoneJo).toString();
                Uri.Builder lookupUriBuilder = ContactsContract.Contacts.CONTENT_LOOKUP_URI.buildUpon().appendPath("encoded").appendQueryParameter(ContactsContract.DIRECTORY_PARAM_KEY, String.valueOf(Long.MAX_VALUE)).encodedFragment(encodedFragment);
                defaultUri = lookupUriBuilder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultUri;
    }

    /**
     * Parses the number against the detected country and formats it as E.164; any exception,
     * including a null number, returns the input unchanged.
     */
    public final String toE164(Context context, String number) {
        String e164Number = number;
        try {
            String countryCode = CountryCodeDetector.getInstance(context.getApplicationContext()).detectCountryCode();
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            PhoneNumber pn = phoneUtil.parse(number, countryCode);
            e164Number = phoneUtil.format(pn, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return e164Number;
    }

    /**
     * Hands a thumbnail request keyed by the number to the shared loader, which fills photoView.
     */
    public final void loadPhoto(String number) {

        ContactThumbnailLoader.PhotoRequest request = new ContactThumbnailLoader.PhotoRequest(number, null, 1, true);
        ContactThumbnailLoader
                .getInstance(itemView.getContext())
                .loadPhoto(
                        photoView,
                        0L,
                        false,
                        true,
                        request
                );
    }

    /**
     * Applies the same tag checks as the row tap. The intent's data may be null when
     * buildQuickContactUri failed, and the raw number is also passed as the "number" extra.
     */
    public final void openQuickContact() {

        NumberTag numberTag = (NumberTag) itemView.getTag();
        if (numberTag == null) {
            return;
        }

        String number = numberTag.getNumber();
        if (TextUtils.isEmpty(number)) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(ContactsContract.QuickContact.ACTION_QUICK_CONTACT);
        intent.setPackage("com.sh.smart.caller");
        intent.setData(buildQuickContactUri(number));
        intent.putExtra("number", number);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        itemView.getContext().startActivity(intent);
    }

}
