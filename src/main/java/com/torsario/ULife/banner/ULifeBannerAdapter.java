/*
 * Serves a looping banner carousel: when there are two or more items the adapter reports
 * Integer.MAX_VALUE positions, and both getItemViewType and onBindViewHolder fold each position
 * back into mULifeBannerInfoList. The runtime class of each info object picks one of three views:
 * a per-SIM summary card, a custom image card, or an ad card. onCreateViewHolder inflates the
 * layout for the chosen type. The summary card reads its balance and last refresh time from
 * PreferenceHelper under keys suffixed with the SIM index, and its refresh button writes that time
 * back. updateBannerInfo replaces the list and redraws every item.
 */
package com.torsario.ULife.banner;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.BidiFormatter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.torsario.ULife.OS.ULifeAssert;
import com.torsario.ULife.OS.ULifeAthenaUtil;
import com.torsario.ULife.OS.ULifeCopyFromAppUtil;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.ULifeRemoteConfig;
import com.torsario.ULife.util.GlideRoundTransform;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.ULife.widgets.PermissionGuideActivity;
import com.torsario.ulife.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PreferenceHelper;

public class ULifeBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MAIN_PAGE = 0;
    private static final int CUSTOM = 1;
    private static final int AD_TYPE = 2;

    /**
     * Public and mutable, but only updateBannerInfo also calls notifyDataSetChanged, so changing
     * it directly leaves the views showing old data.
     */
    public List<ULifeConstants.ULifeBannerInfo> mULifeBannerInfoList = Lists.newArrayList();

    private Context mContext;

    /**
     * Holds one background per card section (mBg1, mBg2, mBg3); the bind code reads indexes 0 to
     * 2, so each array needs at least three entries.
     */
    private static final int[] SIM1_BKG_RES = {R.drawable.ic_sim1_bg1_update, R.drawable.ic_sim1_bg2, R.drawable.ic_sim1_bg3};
    private static final int[] SIM2_BKG_RES = {R.drawable.ic_sim2_bg1_update, R.drawable.ic_sim2_bg2, R.drawable.ic_sim2_bg3};
    /**
     * Indexed by the SIM index: position 0 holds the SIM1 set and position 1 the SIM2 set.
     */
    private List<int[]> bgResArray = Lists.newArrayList();

    public ULifeBannerAdapter(Context context) {
        mContext = context;
        bgResArray.clear();
        bgResArray.add(SIM1_BKG_RES);
        bgResArray.add(SIM2_BKG_RES);
    }

    @Override
    public int getItemCount() {
        // With two or more items the count is Integer.MAX_VALUE, so the user can keep swiping in
        // either direction; with zero or one item the real size is used, so a single banner does
        // not scroll.
        return mULifeBannerInfoList.size() > 1 ? Integer.MAX_VALUE : mULifeBannerInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Folds the virtual position into the list; with 3 items, position 7 gives (7 - 3) % 3 = 1
        // and position 2 stays 2, which matches position % size for non-negative positions.
        int index = (position + 1 > mULifeBannerInfoList.size()) ? (position - mULifeBannerInfoList.size()) % mULifeBannerInfoList.size() : position;
        ULifeConstants.ULifeBannerInfo info = mULifeBannerInfoList.get(index);
        if (info instanceof ULifeConstants.ULifeBannerMainPageInfo) {
            return MAIN_PAGE;
        } else if (info instanceof ULifeConstants.ULifeBannerCustomInfo) {
            return CUSTOM;
        } else if (info instanceof ULifeConstants.ULifeADInfo) {
            return AD_TYPE;
        }
        // The base adapter returns 0 here, which is the same value as MAIN_PAGE.
        return super.getItemViewType(position);
    }

    /**
     * Returns a [start, end) pair for each run of digits; "12 min 5 s" gives [0,2] and [7,8], and
     * "1.5" gives two separate runs.
     */
    public List<int[]> getNumberIndexList(String str) {
        List<int[]> list = Lists.newArrayList();
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            list.add(new int[]{matcher.start(), matcher.end()});
        }
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // Uses the same folding as getItemViewType, so the holder type and the cast item below
        // refer to the same entry.
        final int position = (pos + 1 > mULifeBannerInfoList.size()) ? (pos - mULifeBannerInfoList.size()) % mULifeBannerInfoList.size() : pos;

        if (holder instanceof MainPageViewHolder) {
            final ULifeConstants.ULifeBannerMainPageInfo info =
                    (ULifeConstants.ULifeBannerMainPageInfo) mULifeBannerInfoList.get(position);
            final MainPageViewHolder mainPageViewHolder = (MainPageViewHolder) holder;

            // bg
            int[] bgRes;
            // A SIM index past the two sets wraps around: index 2 gives (2 - 2) % 2 = 0 and uses
            // SIM1, and index 3 gives 1 and uses SIM2.
            if (info.simIndex >= bgResArray.size()) {
                int index = (info.simIndex - bgResArray.size()) % bgResArray.size();
                bgRes = bgResArray.get(index);
            } else {
                bgRes = bgResArray.get(info.simIndex);
            }
            mainPageViewHolder.mBg1.setBackground(mContext.getDrawable(bgRes[0]));
            mainPageViewHolder.mBg2.setBackground(mContext.getDrawable(bgRes[1]));
            mainPageViewHolder.mBg3.setBackground(mContext.getDrawable(bgRes[2]));

            // shrink the balance title once it wraps onto more than one line
            mainPageViewHolder.airtimeBalanceTitle.getLayoutParams();
            // The listener is added on every bind and removes itself after its first layout pass,
            // so the check runs once per bind; getTextSize returns pixels, so 22 is a pixel
            // threshold while the new size is set in dp.
            mainPageViewHolder.airtimeBalanceTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if ((mainPageViewHolder.airtimeBalanceTitle.getLineCount() > 1) &&
                            (mainPageViewHolder.airtimeBalanceTitle.getTextSize() >= 22)) {
                        mainPageViewHolder.airtimeBalanceTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }
                    mainPageViewHolder.airtimeBalanceTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // phone number
            String phoneNumber = info.phoneNumber;
            // Shows the operator name when the SIM has no known number.
            if (TextUtils.isEmpty(phoneNumber)) {
                phoneNumber = info.operationName;
            }
            // Wrapping in an LTR isolate keeps the digits and a leading "+" in order inside
            // right-to-left layouts.
            String str = BidiFormatter.getInstance().unicodeWrap(phoneNumber, TextDirectionHeuristics.LTR);
            mainPageViewHolder.phoneNumber.setText(str);
            // All cards write this key, so it holds the value from whichever card was bound last.
            PreferenceHelper.getInstance().putString("operation_name_or_num", phoneNumber);

            // air time
            String airtimeBalance = PreferenceHelper.getInstance().getString("air_time_info" + info.simIndex, "--");
            // Each returned [start, end) range is drawn at 30 dp in white with a medium typeface,
            // and the rest of the text keeps the view's own style.
            List<int[]> sList = ULifeUtil.getBalanceDataIndexList(airtimeBalance);
            SpannableString ss = new SpannableString(airtimeBalance);
            for (int[] data : sList) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30, true);
                ss.setSpan(sizeSpan, data[0], data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(mContext.getColor(android.R.color.white));
                ss.setSpan(foreColorSpan, data[0], data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TypefaceSpan typefaceSpan = new TypefaceSpan("sans-serif-medium");
                ss.setSpan(typefaceSpan, data[0], data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mainPageViewHolder.airTime.setText(ss);
            // The tap logs the USSD name, or "unKnow name" followed by the code when the name is
            // empty, then sets IS_BALANCE_RUN_USSD before dialing and stores the current time as
            // this SIM's refresh time; the visible refresh label only changes on the next bind.
            mainPageViewHolder.toRefreshAirtime.setOnClickListener(v -> {
                StringBuilder ast = new StringBuilder();
                ast.append("banner");
                ast.append(": ");
                if (!TextUtils.isEmpty(info.ussdName)) {
                    ast.append(info.ussdName);
                } else {
                    ast.append("unKnow name");
                    ast.append(info.ussdCode);
                }
                ULifeAthenaUtil.logEvent(101460000080L, "ph_ul_cl",
                        Pair.create("btn", ast.toString()));
                ULifeOption.IS_BALANCE_RUN_USSD = true;
                ULifeUtil.dialUssd(info.ussdCode, info.simIndex, info.ussdName, info.mccMnc, mContext);
                PreferenceHelper.getInstance().putLong("ulife_balance_refresh_time" + info.simIndex, System.currentTimeMillis());
            });
            long airtimeRefreshTime =
                    PreferenceHelper.getInstance().getLong("ulife_balance_refresh_time" + info.simIndex, 0);
            // 0 is the read default, meaning no refresh was ever recorded, so the label shows "-
            // -".
            if (airtimeRefreshTime == 0) {
                mainPageViewHolder.airTimeRefresh.setText(mContext.getString(R.string.last_refresh_time, "- -"));
            } else {
                String refreshTime = ULifeCopyFromAppUtil.transferMillisToDate(airtimeRefreshTime);
                mainPageViewHolder.airTimeRefresh.setText(mContext.getString(R.string.last_refresh_time, refreshTime));
            }

            // call duration
            String durationString = ULifeCopyFromAppUtil.formatItemUsage(mContext, info.callDuration, ULifeCopyFromAppUtil.MAIN_PAGE_CALL);
            // Unlike the balance and data lines, which use ULifeUtil.getBalanceDataIndexList, call
            // duration marks its digit runs with getNumberIndexList and draws them at 20 dp in the
            // primary text color.
            List<int[]> intervalList = getNumberIndexList(durationString);
            SpannableString callDurationString = new SpannableString(durationString);
            for (int[] data : intervalList) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
                callDurationString.setSpan(sizeSpan, data[0], data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.os_text_primary_color));
                callDurationString.setSpan(foreColorSpan, data[0], data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TypefaceSpan typefaceSpan = new TypefaceSpan("sans-serif-medium");
                callDurationString.setSpan(typefaceSpan, data[0], data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mainPageViewHolder.callDuration.setText(callDurationString);

            //data usage
            final boolean hasNetWorkPermission = ULifeUtil.hasPermissionReadNetworkStats(mContext);
            if (!hasNetWorkPermission) {
                mainPageViewHolder.dataUsage.setText("--");
            } else {
                String dataUsageString = ULifeCopyFromAppUtil.formatItemUsage(mContext, info.dataUsage, ULifeCopyFromAppUtil.MAIN_PAGE_TRAFFIC);
                List<int[]> dataUsageList = ULifeUtil.getBalanceDataIndexList(dataUsageString);
                SpannableString dataUsageStr = new SpannableString(dataUsageString);
                for (int[] data : dataUsageList) {
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
                    dataUsageStr.setSpan(sizeSpan, data[0], data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.os_text_primary_color));
                    dataUsageStr.setSpan(foreColorSpan, data[0], data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TypefaceSpan typefaceSpan = new TypefaceSpan("sans-serif-medium");
                    dataUsageStr.setSpan(typefaceSpan, data[0], data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mainPageViewHolder.dataUsage.setText(dataUsageStr);
            }

            //check detail
            mainPageViewHolder.mBg2.setOnClickListener(v -> {
                if (!hasNetWorkPermission) {
                    // The positive button opens the system usage access settings with NO_HISTORY
                    // and then starts PermissionGuideActivity with a guide string.
                    new PromptDialog.Builder(mContext)
                            .setMessage(R.string.sim_board_package_usage_permission_tip)
                            .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                            })
                            .setPositiveButton(R.string.go_setting, (dialog, which) -> {
                                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                mContext.startActivity(intent);
                                PermissionGuideActivity.start(mContext, mContext.getString(R.string.ps_usage_str));
                            })
                            .show();
                } else {
                    Intent intent = ULifeCopyFromAppUtil.getDetailActivity(ULifeCopyFromAppUtil.MAIN_PAGE_TRAFFIC, mContext);
                    mContext.startActivity(intent);
                    ULifeAthenaUtil.logEvent(101460000080L,
                            "ph_ul_cl", Pair.create("btn", "banner GO Data Detail"));
                }
            });
            mainPageViewHolder.mBg3.setOnClickListener(v -> {
                // The tip appears until the flag is set; the flag is set on dismiss, so closing
                // the dialog in any way counts as seen, and only OK opens the call detail screen.
                if (!PreferenceHelper.getInstance().getBoolean("show_ulife_usage_tip", false)) {
                    PromptDialog.Builder promptDialog = new PromptDialog.Builder(mContext)
                            .setMessage(R.string.sim_board_user_tip);
                    promptDialog.setOnDismissListener(dialog -> {
                        PreferenceHelper.getInstance().putBoolean("show_ulife_usage_tip", true);
                    });
                    promptDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        Intent intent = ULifeCopyFromAppUtil.getDetailActivity(ULifeCopyFromAppUtil.MAIN_PAGE_CALL, mContext);
                        // The extra named "detail_iccid" carries the SIM index, not an ICCID
                        // string.
                        intent.putExtra("detail_iccid", info.simIndex);
                        mContext.startActivity(intent);
                    }).show();
                } else {
                    Intent intent = ULifeCopyFromAppUtil.getDetailActivity(ULifeCopyFromAppUtil.MAIN_PAGE_CALL, mContext);
                    intent.putExtra("detail_iccid", info.simIndex);
                    mContext.startActivity(intent);
                }
                // Logged on every tap, whether or not the tip dialog was shown.
                ULifeAthenaUtil.logEvent(101460000080L,
                        "ph_ul_cl", Pair.create("btn", "banner GO Call Detail"));
            });

        } else if (holder instanceof CustomViewHolder) {
            final CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            final ULifeConstants.ULifeBannerCustomInfo customInfo =
                    (ULifeConstants.ULifeBannerCustomInfo) mULifeBannerInfoList.get(position);
            customViewHolder.mImageView.setImageDrawable(customInfo.bkg);
            customViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, (customInfo.todoLink), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (holder instanceof AdViewHolder) {
            final AdViewHolder adViewHolder = (AdViewHolder) holder;
            final ULifeConstants.ULifeADInfo customInfo =
                    (ULifeConstants.ULifeADInfo) mULifeBannerInfoList.get(position);
            RequestOptions options =
                    RequestOptions.bitmapTransform(new GlideRoundTransform(12))
                            .override(0, 0);
            String bkgLink = customInfo.bkgLink;
            // An empty bkgLink falls back to the bundled ulife_ad1_bkg drawable; the cast to
            // Object makes the conditional resolve to Glide's load(Object) overload.
            Glide.with(mContext).load(TextUtils.isEmpty(bkgLink)
                            ? (Object) R.drawable.ulife_ad1_bkg : bkgLink)
                    .apply(options)
                    .into(adViewHolder.mImageView);
            adViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ULifeRemoteConfig.getULifeUseH5TopUp()) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(customInfo.todoLink));
                        mContext.startActivity(intent);
                    } else {
                        EventBus.getDefault().post("jump_to_top_up");
                    }
                    ULifeAthenaUtil.logEvent(101460000238L, "ulife_banner_cl",
                            Pair.create("banner_ad", " jump_h5_recharge"));
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case MAIN_PAGE:
                holder = new MainPageViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.ulife_banner_main_page_item_layout, parent, false)
                );
                break;
            case CUSTOM:
                holder = new CustomViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.ulife_banner_custom_item_layout, parent, false)
                );
                break;
            case AD_TYPE:
                holder = new AdViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.ulife_ad_item_layout, parent, false)
                );
                break;
            default:
                // Only the three constants returned by getItemViewType are valid, and any other
                // value fails here instead of returning a null holder.
                throw ULifeAssert.createIllegalStateFailException("Invalid view type: " + viewType);
        }
        return holder;
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not show until the next call, and notifyDataSetChanged rebinds every visible item.
     */
    public void updateBannerInfo(List<ULifeConstants.ULifeBannerInfo> list) {
        mULifeBannerInfoList.clear();
        mULifeBannerInfoList.addAll(list);
        this.notifyDataSetChanged();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImageView;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.custom_root_img);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImageView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.ad_root_img);
        }
    }

    public static class MainPageViewHolder extends RecyclerView.ViewHolder {

        private TextView phoneNumber, airTime, airTimeRefresh, toRefreshAirtime, dataUsage, callDuration;
        private TextView airtimeBalanceTitle;
        private ConstraintLayout mBg1, mBg2, mBg3;
        private ImageView mGODataDetail, mGoCallDetail;

        public MainPageViewHolder(@NonNull View itemView) {
            super(itemView);
            phoneNumber = itemView.findViewById(R.id.ulife_banner_phone_number);
            airTime = itemView.findViewById(R.id.airtime_balance_display);
            airTimeRefresh = itemView.findViewById(R.id.airtime_balance_refresh_time);
            toRefreshAirtime = itemView.findViewById(R.id.refresh_airtime);
            dataUsage = itemView.findViewById(R.id.ulife_banner_data_usage);
            callDuration = itemView.findViewById(R.id.ulife_banner_call_duration);
            airtimeBalanceTitle = itemView.findViewById(R.id.airtime_balance_title);
            mBg1 = itemView.findViewById(R.id.banner_bg1);
            mBg2 = itemView.findViewById(R.id.banner_bg2);
            mBg3 = itemView.findViewById(R.id.banner_bg3);
            mGODataDetail = itemView.findViewById(R.id.go_data_detail);
            mGoCallDetail = itemView.findViewById(R.id.go_call_detail);
        }
    }
}
