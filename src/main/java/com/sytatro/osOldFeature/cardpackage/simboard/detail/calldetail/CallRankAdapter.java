/*
 * Binds a list of call summaries into RecyclerView rows and shows at most the first three. A
 * caller fills the list through updateItems, which replaces the whole contents and triggers a full
 * rebind. onCreateViewHolder inflates a row, and CallRankViewHolder looks up that row's sub-views
 * once. onBindViewHolder then fills them from the summary at that position: number, call count,
 * total duration and display name, plus a contact thumbnail unless the theme type hides it.
 */
package com.sytatro.osOldFeature.cardpackage.simboard.detail.calldetail;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dialer.app.calllog.DialerQuickContactBadge;
import com.google.common.collect.Lists;
import com.sh.smart.caller.R;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ContactThumbnailLoader;
import unnamed.AppLogger;
import unnamed.RtlUtils;
import unnamed.ThemeResolver;

public class CallRankAdapter extends RecyclerView.Adapter<CallRankAdapter.CallRankViewHolder> {

    public Context context;
    /**
     * Owned by the adapter; updateItems copies entries into it rather than keeping the caller's
     * list.
     */
    public List<SIMBoardCallDetailActivity.CallSummary> items;

    public CallRankAdapter(Context context) {
        this.context = context;
        items = Lists.newArrayList();
    }

    /**
     * Only positions below getItemCount, so 0 to 2, ever reach this method.
     */
    @Override
    public void onBindViewHolder(@NonNull CallRankViewHolder callRankViewHolder, int i) {
        final SIMBoardCallDetailActivity.CallSummary callsummary = items.get(i);
        callRankViewHolder.getNumber().setText(callsummary.number);
        callRankViewHolder.getNumber().setTextDirection(View.TEXT_DIRECTION_LTR);
        callRankViewHolder.getTimes().setText(context.getString(R.string.frequency, String.valueOf(callsummary.callCount)));
        // The total is scaled by 1000 in long arithmetic before formatting, e.g. 75 becomes 75000;
        // the long factor keeps large totals from wrapping around int.
        callRankViewHolder.getDuration().setText(DisplayUtils.formatDuration(context, callsummary.totalDuration * 1000L));
        if (i + 1 == items.size()) {
            callRankViewHolder.getDivider().setVisibility(View.GONE);
        } else {
            callRankViewHolder.getDivider().setVisibility(View.GONE);
        }

        // Falls back to the number when there is no contact name, e.g. an empty name with number
        // 12345 gives 12345; the same value is shown and passed to the thumbnail loader.
        String cacheName = TextUtils.isEmpty(callsummary.contactName) ? callsummary.number : callsummary.contactName;
        // Emergency numbers get a fixed label and inherit text direction; other names are forced
        // left-to-right so digits keep their order in RTL layouts.
        if (PhoneNumberUtils.isEmergencyNumber(callsummary.number)) {
            callRankViewHolder.getName().setText(R.string.emergency_number);
            callRankViewHolder.getName().setTextDirection(View.TEXT_DIRECTION_INHERIT);
        } else {
            callRankViewHolder.getName().setText(cacheName);
            callRankViewHolder.getName().setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        try {
            AppLogger.e("SIMBoardCallDetailAdapter", "phoneNumber = " + callsummary.number + " ,name = " + callsummary.contactName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        callRankViewHolder.getIcon().setClickable(false);
        callRankViewHolder.getIcon().setOverlay(null);
        // On these theme types the avatar is hidden and the name's left margin zeroed. Otherwise a
        // 12dp gap goes on the right in RTL or the left in LTR, and the thumbnail is loaded.
        // Visibility and margins are set on every bind because holders are reused across rows.
        if (ThemeResolver.osType.equals("hios") || ThemeResolver.osType.equals("itel")){
            callRankViewHolder.getIcon().setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) callRankViewHolder.getName().getLayoutParams();
            params.leftMargin = 0;
            callRankViewHolder.getName().setLayoutParams(params);
        }else{
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) callRankViewHolder.getName().getLayoutParams();
            if (RtlUtils.isRtl()) {
                params.rightMargin = DensityUtil.dpToPx(12.0f);
            } else {
                params.leftMargin = DensityUtil.dpToPx(12.0f);
            }
            callRankViewHolder.getName().setLayoutParams(params);
            callRankViewHolder.getIcon().setVisibility(View.VISIBLE);
            ContactThumbnailLoader.getInstance(context).loadThumbnail(callRankViewHolder.getIcon(), callsummary.contactUri, callsummary.photoId, callsummary.photoUri, cacheName, 1);
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself while the parent
     * still supplies layout params.
     */
    @NonNull
    @Override
    public CallRankViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.call_rank_recycler_item, viewGroup, false);
        return new CallRankViewHolder(view);
    }

    /**
     * Clears and refills the owned list, then reports a full data change; a null argument makes
     * addAll throw.
     */
    public void updateItems(List<SIMBoardCallDetailActivity.CallSummary> mItems) {
        this.items.clear();
        items.addAll(mItems);
        notifyDataSetChanged();
    }

    /**
     * Caps the shown rows at three: a list of five yields 3, a list of two yields 2.
     */
    @Override
    public int getItemCount() {
        return items.size() <= 3 ? items.size() : 3;
    }

    public static class CallRankViewHolder extends RecyclerView.ViewHolder {

        public DialerQuickContactBadge icon;
        public TextView number;
        public TextView times;
        public TextView name;
        public TextView duration;
        public View divider;

        public CallRankViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.call_rank_icon);
            this.number = itemView.findViewById(R.id.call_rank_number);
            this.times = itemView.findViewById(R.id.call_rank_times);
            this.name = itemView.findViewById(R.id.call_rank_name);
            this.duration = itemView.findViewById(R.id.call_rank_duration);
            this.divider = itemView.findViewById(R.id.divide);
        }

        public TextView getName() {
            return name;
        }

        public DialerQuickContactBadge getIcon() {
            return icon;
        }

        public TextView getDuration() {
            return duration;
        }

        public TextView getNumber() {
            return number;
        }

        public TextView getTimes() {
            return times;
        }

        public View getDivider() {
            return divider;
        }
    }
}
