package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.android.contacts.R;
import com.android.contacts.model.ContactInfo;
import com.transsion.contacts.widget.ShaderImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Card with a photo, title, QR code and item rows. Subclasses supply the layout, which must
 * contain the ids photo, img_qrcode, large_title and item.
 */
public abstract class ContactCardLayout extends LinearLayout {

    private static final String TAG = "ContactCardLayout";

    /**
     * Image View including the profile photo on the card.
     */
    public ImageView photoView;

    /**
     * Layout view containing many item's views for the card
     */
    public LinearLayout itemLayout;
    /**
     * Text View for the contact's title on the big card
     */
    public TextView titleView;
    /**
     * Views for email items
     */
    public List<View> emailViews = new ArrayList<>();
    /**
     * Views for phone items
     */
    public List<View> phoneViews = new ArrayList<>();
    /**
     * If the text size is large
     */
    public boolean largeText;
    /**
     * View for QRCode
     */
    public ShaderImageView qrCodeView;

    public ContactCardLayout(Context context, boolean largeText) {
        this(context, null, largeText);
    }

    public ContactCardLayout(Context context, @Nullable AttributeSet attrs, boolean largeText) {
        super(context, attrs);
        this.largeText = largeText;
        // Inflating with this as root attaches the content and returns this, so the card's own
        // params become MATCH_PARENT.
        View root = LayoutInflater.from(context).inflate(getLayoutId(), this);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // getLayoutId runs from this constructor before subclass fields are set, so overrides must
        // not rely on them.
        bindViews(root);
        // Must follow bindViews, which assigns qrCodeView.
        roundCorners();
    }

    /**
     * Sets the title height, a little taller when the language is Tamil
     */
    public final void adaptTamilText(TextView textView) {
        if (textView == null) {
            SwitchableLogger.error(TAG, "adaptTamil: textView is null!");
            return;
        }
        String language = Locale.getDefault().getLanguage();
        // The height change goes to titleView.
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        // Only RelativeLayout params are adjusted; under any other parent the height is left
        // unchanged.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams =
                    (RelativeLayout.LayoutParams) layoutParams;
            // 33dp for Tamil, 32dp for every other language, converted to pixels.
            relativeLayoutParams.height =
                    DensityUtil.dpToPx(language.equals("ta") ? 33.0F : 32.0F);
            titleView.setLayoutParams(relativeLayoutParams);
        }
    }

    /**
     * Makes the title taller when the language is Burmese
     */
    public final void adaptBurmeseText(TextView textView) {
        if (textView == null) {
            SwitchableLogger.error(TAG, "adaptOfficialBurmese: textView is null!");
            return;
        }
        // Runs after adaptTamilText in bindViews, so for Burmese the 43dp replaces the 32dp set
        // there.
        if (TextUtils.equals(Locale.getDefault().getLanguage(), "my")) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeLayoutParams =
                        (RelativeLayout.LayoutParams) layoutParams;
                relativeLayoutParams.height = DensityUtil.dpToPx(43.0F);
                titleView.setLayoutParams(relativeLayoutParams);
            }
        }
    }

    /**
     * When the language is reverse, adapt it
     * @param textView textView
     * @param name the contact's name
     */
    public final void adaptReverseText(TextView textView, String name) {
        // A null or empty name leaves the view's text unchanged.
        if (TextUtils.isEmpty(name)) {
            SwitchableLogger.error(TAG, "adaptReverseLanguage: text is " + name);
            return;
        }
        String displayText = BidiText.wrap(name).toString();
        textView.setText(displayText);
    }

    /**
     * Clear previous data and layout of the card
     */
    public final void clearLayout(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
    }

    /**
     * Get the id of layout resource which should be set when construction
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Create the view that the card will show on
     *
     * @param type type of view
     * @param content the content to show
     * @param label the label of the content
     */
    public abstract View createItemView(int type, String content, String label);

    /**
     * Bind ImageView and TextView to fields
     *
     * @param view the container
     */
    public final void bindViews(View view) {
        photoView = (ImageView) view.findViewById(R.id.photo);
        qrCodeView = (ShaderImageView) view.findViewById(R.id.img_qrcode);
        titleView = (TextView) view.findViewById(R.id.large_title);
        itemLayout = view.findViewById(R.id.item);
        adaptTamilText(titleView);
        adaptBurmeseText(titleView);
    }


    /**
     * set texts that are changed depend on if text size is large
     */
    public void setTexts(TextView textView, TextView verticalView,
                            String text, String verticalText) {
        adaptReverseText(textView, text);
        // setTextSize(float) uses sp, so large text is 13sp while normal text is fixed at 12dp.
        if (largeText) {
            textView.setTextSize(13);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        verticalView.setText(verticalText);
    }

    public void roundCorners() {
        MyProfileUtils.setRoundedBackground(qrCodeView, 4.0F);
    }

    /**
     * Set email by header's item and add to layout
     *
     * @param emailHeader header's item for email
     */
    public void setEmailData(ContactInfo.DataItemInfo emailHeader) {
        // A null header gives the default label and empty data.
        String label = emailHeader == null ? "" : emailHeader.getLabel();
        label = TextUtils.isEmpty(label) ?
                getResources().getString(R.string.header_email_entry) : label;
        String data = emailHeader == null ? "" : emailHeader.getData();
        // Type 2 marks an email item; phone items use 1.
        View emailItem = createItemView(2, data, label);
        emailViews.add(emailItem);
    }

    public void setName(String name) {
        adaptReverseText(titleView, name);
    }

    /**
     * Set phone by header's item and add to layout
     *
     * @param phoneHeader header's item for phone
     */
    public void setPhoneData(ContactInfo.DataItemInfo phoneHeader) {
        String label = phoneHeader == null ? "" : phoneHeader.getLabel();
        label = TextUtils.isEmpty(label) ?
                getResources().getString(R.string.header_phone_entry) : label;
        String data = phoneHeader == null ? "" : phoneHeader.getData();
        View phoneItem = createItemView(1, data, label);
        phoneViews.add(phoneItem);
    }

    /**
     * Set profile photo for the card
     *
     * @param contactInfo accountInfo of the card
     */
    public void setPhoto(final ContactInfo contactInfo) {
        MyProfileUtils.loadProfilePhoto(getContext(), contactInfo, photoView);
    }

    public void setQCode(Bitmap bitmap) {
        qrCodeView.setImageBitmap(bitmap);
    }

    /**
     * Put all the emails and phones on the card
     */
    public void addViewsTo(LinearLayout linearLayout) {
        // Clears first, so repeated calls don't stack rows.
        clearLayout(linearLayout);
        // At most two phones, then two emails, are shown; any others are dropped. Both lists are
        // emptied so the next round of set calls starts fresh.
        int maxItemCount = 2;
        for (int i = 0; i < phoneViews.size(); i++) {
            if (i < maxItemCount) {
                linearLayout.addView(phoneViews.get(i));
            }
        }
        for (int i = 0; i < emailViews.size(); i++) {
            if (i < maxItemCount) {
                linearLayout.addView(emailViews.get(i));
            }
        }
        phoneViews.clear();
        emailViews.clear();
    }
}
