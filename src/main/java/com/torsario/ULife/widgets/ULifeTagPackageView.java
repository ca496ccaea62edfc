/*
 * Renders one priced package entry whose colors and badge depend on an integer tag. The
 * constructor inflates the item layout into this view and caches its children. setUp writes the
 * name and price text, then styles the badge, text and stroke for the tag and stores that tag.
 * setPressed reads it to tint the background while pressed and clears the tint on release. Tag
 * values other than the three styled ones, including the default 0 before setUp runs, get the
 * plain styling.
 */
package com.torsario.ULife.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.ulife.R;

import java.util.Locale;

public class ULifeTagPackageView extends LinearLayout {

    private Context mContext;
    private TextView nameView;
    private TextView descNameView;
    private ImageView tagIcon;
    private ImageView tagBkg;
    private TextView discountValue;
    private ImageView itemBkg;

    /**
     * Copied from the last setUp call and read by setPressed to choose the press tint.
     */
    private int packageTag;
    private View mRootStroke;

    /**
     * Tag values matched against the tag stored in setUp.
     */
    private static int HOT_TAG = 3;
    private static int RECOMMEND_TAG = 2;
    private static int NORMAL_TAG = 1;
    private static int SPECIAL_TAG = 4;

    public ULifeTagPackageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ulife_merchant_list_item_layout, this);

        nameView = findViewById(R.id.package_name);
        descNameView = findViewById(R.id.package_desc);
        tagIcon = findViewById(R.id.package_tag_icon);
        tagBkg = findViewById(R.id.package_tag_bkg);
        discountValue = findViewById(R.id.package_tag_discount);
        itemBkg = findViewById(R.id.package_item_bkg);



        // HIOS builds swap in their own normal background for the item.
        if (ULifeUtil.isHIOS)
            itemBkg.setBackgroundDrawable(getResources().getDrawable(R.drawable.ulife_merchant_list_bg_normal_hios));

        mRootStroke = findViewById(R.id.package_stroke_bkg);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // The badge background is hidden while pressed and shown again on release. On release
            // the tint is reset to transparent so the plain background returns.
            tagBkg.setAlpha(0f);
            if (packageTag == RECOMMEND_TAG || packageTag == SPECIAL_TAG) {
                itemBkg.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.recommend_tag_color)));
            } else if (packageTag == HOT_TAG)
                itemBkg.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.hot_tag_color)));
            else itemBkg.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.os_press_primary_color)));

        } else {
            tagBkg.setAlpha(1f);
            itemBkg.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setUp(ULifeConstants.MerchantInfo info) {
        packageTag = info.tag;
        // Reset to 16sp first, so a 14sp size left by an earlier DataInfo call does not carry
        // over.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (info instanceof ULifeConstants.MoneyInfo) {
            // Money packages show the face value as the name. The description shows the amount
            // paid, after the localized price label.
            nameView.setText(String.format("%s%s", TopUpUtil.getCurrency(info.countryCode), info.originalPrice));
            descNameView.setText(String.format("%s %s%s", mContext.getString(R.string.price), TopUpUtil.getCurrency(info.countryCode), info.actualPrice));
        } else if (info instanceof ULifeConstants.DataInfo) {
            // Product names longer than 8 characters drop to 14sp.
            if (info.product.length() > 8)
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            else nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameView.setText(info.product);

            String goodDesc = info.goodsDesc;

            // goodsDesc must split on '-' into exactly two parts. The second part, surrounding
            // spaces included, is appended only when it has at most 4 characters. For example,
            // "1GB - 7 d" gives " 7 d" (4 characters), shown after the price as "7d" with its
            // spaces removed. A longer second part shows the price alone.
            if (!TextUtils.isEmpty(goodDesc) && goodDesc.split("-").length == 2) {
                if (goodDesc.split("-").length > 1 && goodDesc.split("-")[1].length() > 4) {
                    descNameView.setText(String.format("%s%s", TopUpUtil.getCurrency(info.countryCode), info.actualPrice));
                } else {
                    String showPrice = goodDesc.split("-")[1];
                    if (!TextUtils.isEmpty(showPrice))
                        descNameView.setText(TopUpUtil.getCurrency(info.countryCode) + info.actualPrice
                                + " " + showPrice.trim().replaceAll(" ", ""));
                }
            } else {
                descNameView.setText(String.format("%s%s", TopUpUtil.getCurrency(info.countryCode), info.actualPrice));
            }
        }

        // Info types other than MoneyInfo and DataInfo leave both texts as they were, but the tag
        // styling below still applies.
        if (packageTag == RECOMMEND_TAG) {
            tagIcon.setVisibility(View.VISIBLE);
            tagBkg.setVisibility(View.VISIBLE);
            discountValue.setVisibility(View.GONE);
            tagIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_pkg_recommend));
            tagBkg.setBackgroundColor(mContext.getColor(R.color.recommend_tag_color));
            tagBkg.setBackground(mContext.getDrawable(R.drawable.ic_pkg_tag_bkg));
            nameView.setTextColor(mContext.getColor(R.color.recommend_text_color));
            descNameView.setTextColor(mContext.getColor(R.color.recommend_text_color));
            mRootStroke.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.recommend_main_color)));
        } else if (packageTag == HOT_TAG) {
            tagIcon.setVisibility(View.VISIBLE);
            tagBkg.setVisibility(View.VISIBLE);
            discountValue.setVisibility(View.GONE);
            tagIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_pkg_hot));
            tagBkg.setBackground(mContext.getDrawable(R.drawable.ic_pkg_tag_bkg_hot));
            mRootStroke.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.hot_main_color)));
            nameView.setTextColor(mContext.getColor(R.color.hot_main_color));
            descNameView.setTextColor(mContext.getColor(R.color.hot_main_color));

        } else if (packageTag == SPECIAL_TAG) {
            tagIcon.setVisibility(View.GONE);
            discountValue.setVisibility(View.VISIBLE);
            tagBkg.setVisibility(View.VISIBLE);
            tagBkg.setBackground(mContext.getDrawable(R.drawable.ulife_merchant_special_tag_bg));
            mRootStroke.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.recommend_main_color)));

            // Actual minus original, so a discount gives a negative amount. Both prices must parse
            // as floats, or parseFloat throws.
            float price = Float.parseFloat(info.actualPrice) - Float.parseFloat(info.originalPrice);

            // Locale.US fixes the decimal separator to '.', which the trimming below relies on.
            String formatPrice = String.format(Locale.US, "%.2f", price);

            // Trailing zeros are removed, then a trailing dot. An actual price of 9.5 against 10
            // gives "-0.50", then "-0.5"; 9 against 10 gives "-1.00", then "-1.", then "-1".
            if (formatPrice.indexOf(".") > 0) {
                formatPrice = formatPrice.replaceAll("0+?$", "");//去掉多余的0
                formatPrice = formatPrice.replaceAll("[.]$", "");//如最后一位是.则去掉
            }

            descNameView.setTextColor(mContext.getColor(R.color.recommend_text_color));
            discountValue.setTextColor(mContext.getColor(R.color.recommend_text_color));
            discountValue.setText(formatPrice);
        } else {
            tagIcon.setVisibility(View.GONE);
            tagBkg.setVisibility(View.GONE);
            discountValue.setVisibility(View.GONE);
            // The reverse of the special case: original minus actual, so a positive value means a
            // discount and gets the recommend colors. Zero or a higher actual price keeps the
            // neutral stroke and secondary text color.
            float price = Float.parseFloat(info.originalPrice) - Float.parseFloat(info.actualPrice);
            if (price > 0) {
                descNameView.setTextColor(mContext.getColor(R.color.recommend_text_color));
                mRootStroke.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.recommend_main_color)));
            } else {
                descNameView.setTextColor(mContext.getColor(R.color.os_text_secondary_color));
                mRootStroke.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.normal_stroke_color)));
            }

            nameView.setTextColor(mContext.getColor(R.color.os_text_secondary_color));
        }
    }
}
