/*
 * Backs a RecyclerView list of contact detail rows. Each row is a SparseArray: its first key picks
 * the view type, and the value under that key is the row's data. onCreateViewHolder inflates a
 * layout for each type and tags the view with that type. onBindViewHolder hands off to
 * DetailViewHolder.bind, which reads the tag and calls a per-type bind method that sets texts,
 * backgrounds and click handlers that report to the shared DetailItemListener with a type constant
 * and a payload. The outer helpers search, count, insert, trim and remove rows in the shared items
 * list; addItem, insertItems and trimItems do not notify, so their callers must.
 */
package unnamed;

import com.syteno.baselib.utils.ToastUtil;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.torsario.base.widget.theme.ThemeLinearLayout;
import com.transsion.contacts.widget.ThemeItemDecorator;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.torbedex.identifynum.IdentifyNumType;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View types; the first key of each item is its type.
    private static final int ITEM_CARD = 1;
    /**
     * This type gets a layout in onCreateViewHolder but has no branch in bind, so its rows show
     * the layout exactly as inflated.
     */
    private static final int ITEM_WA_OR_TG = 2;
    private static final int ITEM_RECORD = 5;
    private static final int ITEM_STRANGER = 6;
    private static final int ITEM_EMERGENCY = 7;
    private static final int ITEM_BLOCK = 8;
    /**
     * Rows of this type become a ThemeItemDecorator view with nothing to bind; removeLastDecorator
     * drops one when it is the final row.
     */
    private static final int ITEM_DECORATION = 9;
    private static final int ITEM_CALL = 10;
    private static final int ITEM_FOOTER = 11;
    private static final int ITEM_MARK = 12;
    private static final int ITEM_CONTACT_ENTITIES = 14;
    private static final int ITEM_EXPAND = 15;
    private static final int ITEM_SUMMARY = 16;
    private static final int ITEM_AI_ANSWER = 17;

    // Actions of the call log header/footer row.
    private static final int ACTION_CLEAR = 1;
    /**
     * A footer whose left value is this action is what hasFooterAction detects, and appendItems
     * and removeTrailingItems treat that row as the list's fixed tail.
     */
    private static final int ACTION_CALL_LOG = 2;

    /**
     * Receives every row click and may be null, so each click handler checks it first; it is also
     * handed to the card helper and to ContactDetailItemsView when those are bound.
     */
    public DetailItemListener listener;
    /**
     * SparseArray keeps its keys sorted, so keyAt(0) in getItemViewType is the item's smallest
     * key; an item with several keys is typed by the lowest one.
     */
    public final List<SparseArray<?>> items = new ArrayList<>();
    /**
     * Mirrors the expand row's state and is written only by toggleExpand.
     */
    public boolean expanded = false;
    /**
     * Passed to ContactDetailItemsView.setItems, so it affects entity rows at their next bind.
     */
    public boolean compact = false;
    /**
     * Read only by applyHighlightToView, which gives the record row background 3 when this is set.
     */
    public boolean highlighted = false;
    /**
     * Chooses the summary row's background: 0 in select mode, otherwise 2.
     */
    public boolean selectMode = false;
    /**
     * Card rows held back while collapsed; toggleExpand inserts them after the card group and
     * calls isEmpty on this list, so it has to be set before the expand row can be clicked. Its
     * size is also added into the card background count.
     */
    public List<SparseArray<?>> extraItems;

    /**
     * None of these setters notify, so a new value shows only when rows are bound again.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Updates only the first row whose ITEM_BLOCK value is non-null, then redraws the whole list;
     * if no such row exists nothing changes and no notification is sent.
     */
    public void setBlocked(boolean block) {
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            SparseArray item = (SparseArray)iterator.next();
            if (item.get(ITEM_BLOCK) != null) {
                item.put(ITEM_BLOCK, block);
                this.notifyDataSetChanged();
                return;
            }
        }

    }

    public void appendItems(List<SparseArray<?>> items) {
        // Inserts ahead of a trailing call-log footer so that it stays last. Example: with 5 rows
        // ending in that footer, the new rows go in at index 4; with no such footer they go at the
        // end.
        this.items.addAll(this.items.size() - (this.hasFooterAction() ? 1 : 0), items);

        this.notifyDataSetChanged();
    }

    public void addItem(SparseArray<?> item) {
        // Appends after any footer and does not notify; the caller must refresh the list.
        this.items.add(item);
    }

    public void updateMark(IdentifyNumResult result) {
        for(int i = 0; i < this.items.size(); ++i) {
            SparseArray item = this.items.get(i);
            // Uses indexOfKey, so a mark row whose stored value is still null is found too; only
            // the first mark row is replaced, and only its position is redrawn.
            if (item.indexOfKey(ITEM_MARK) > -1) {
                item.put(ITEM_MARK, result);
                this.notifyItemChanged(i);
                return;
            }
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).keyAt(0);
    }

    /**
     * One holder class serves every view type; bind chooses what to do from the tag that
     * onCreateViewHolder put on the view.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * Built on the first card bind and kept for the holder's life, so it keeps the listener
         * the adapter had at that moment; a later setListener does not reach it.
         */
        public DetailBasicInfoItemHelper cardHolder;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Codes are CallLog.Calls types: 3 (MISSED_TYPE) and any code not listed get the red
         * color, and the listed ones get the tertiary text color.
         */
        public final int getCallTypeColor(Context context, int callType) {
            switch(callType) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                    return ContextCompat.getColor(context, R.color.os_text_tertiary_color);
                case 3:
                default:
                    return ContextCompat.getColor(context, R.color.os_red_basic_color);
            }
        }

        public void bindCallDetails(ContactCallLogEntry callEntry) {
            boolean isPulledCall;
            boolean isCallForDataConnection;
            // Marks the holder as not recyclable, so RecyclerView does not put call rows in its
            // recycle pool for reuse.
            this.setIsRecyclable(false);
            CallTypeIconsView callTypeImageView = itemView.findViewById(R.id.call_direction);
            TextView callTypeText = itemView.findViewById(R.id.call_type);
            TextView callTimeTextView = itemView.findViewById(R.id.call_time);
            TextView callDurationTextView = itemView.findViewById(R.id.call_duration);
            TextView callDateTextView = itemView.findViewById(R.id.call_date);
            int callType = callEntry.getCallType();
            // Features are read as independent bit flags. Example: features 65 set the video bit (1)
            // and the VoLTE bit (64).
            boolean isVideoCall = (callEntry.getFeatures() & CallLog.Calls.FEATURES_VIDEO) == CallLog.Calls.FEATURES_VIDEO;
            if((callEntry.getFeatures() & CallLog.Calls.FEATURES_PULLED_EXTERNALLY) == CallLog.Calls.FEATURES_PULLED_EXTERNALLY) {
                isPulledCall = true;
            } else {
                isPulledCall = false;
            }

            // The entry's isEnabled value is what feeds the data-connection argument of the label
            // built below.
            if(callEntry.isEnabled()) {
                isCallForDataConnection = true;
            } else {
                isCallForDataConnection = false;
            }

            // When this feature bit is set, the icon view receives the bit value itself instead of
            // the call type.
            boolean isAssistedDialed = (callEntry.features & 1073741824) == 1073741824;
            callTimeTextView.setTextColor(this.getCallTypeColor(itemView.getContext(), callType));
            callTypeImageView.clear();
            if (isAssistedDialed) {
                callTypeImageView.add(1073741824);
            } else {
                callTypeImageView.add(callType);
            }

            callTypeImageView.setShowVideo(isVideoCall);
            callTypeImageView.setShowVolte((callEntry.getFeatures() & CallLog.Calls.FEATURES_VOLTE) == CallLog.Calls.FEATURES_VOLTE);
            callTypeImageView.setShowHd((callEntry.getFeatures() & CallLog.Calls.FEATURES_HD_CALL) == CallLog.Calls.FEATURES_HD_CALL);
            callTypeImageView.setShowWifi(CallTypeLabels.hasWifiFeature(itemView.getContext(), callEntry.getFeatures()));
            callTypeImageView.setShowAssistedDialed((callEntry.features & android.provider.CallLog.Calls.FEATURES_ASSISTED_DIALING_USED) == android.provider.CallLog.Calls.FEATURES_ASSISTED_DIALING_USED);
            callTypeImageView.setShowRtt((callEntry.getFeatures() & CallLog.Calls.FEATURES_RTT) == CallLog.Calls.FEATURES_RTT);

            // The label comes from the call type combined with the video, pulled and
            // data-connection flags worked out above.
            callTypeText.setText(new CallTypeLabels(itemView.getResources()).getLabel(callType, isVideoCall, isPulledCall, isCallForDataConnection));
            callTimeTextView.setText(CallTypeLabels.formatTimeTitle(itemView.getContext(), callEntry.getDate()));
            callDateTextView.setText(CallTypeLabels.formatDateTitle(itemView.getContext(), callEntry.getDate()));

            // Blocked calls show no duration at all; every other type shows the duration view,
            // which is set on one of three paths below.
            if (callType == CallLog.Calls.BLOCKED_TYPE) {
                callDurationTextView.setVisibility(View.GONE);
            } else {
                callDurationTextView.setVisibility(View.VISIBLE);
                // Logs data usage and duration at error level each time a call row is bound.
                ContactsLogger.logError("DetailAdapter", callEntry.getDataUsage() + "setCallDetails: " + callEntry.getDuration());

                    // Missed calls show their duration in parentheses, and outgoing calls shorter
                    // than 1 show the cancelled text. All others show duration plus data usage,
                    // with a matching content description. Example: outgoing with duration 0 shows
                    // cancelled, while incoming with duration 0 takes the formatted path.
                    if (callType == CallLog.Calls.MISSED_TYPE) {
                        // 未接来电
                        callDurationTextView.setText("(" + itemView.getResources().getString(R.string.call_miss_time,
                                callEntry.getDuration()) + ")");
                    }else if (callType == CallLog.Calls.OUTGOING_TYPE && callEntry.getDuration() < 1) {
                        callDurationTextView.setText(R.string.call_cancelled);
                    }else {
                        CharSequence timeText = CallDurationFormatter.formatDuration(
                                itemView.getContext(),
                                callEntry.getDuration(),
                                callEntry.getDataUsage()
                        );
                        callDurationTextView.setText(
                                itemView.getResources().getString(R.string.call_detail_duration, timeText)
                        );
                        callDurationTextView.setContentDescription(
                                CallDurationFormatter.formatDurationDescription(
                                        itemView.getContext(),
                                        callEntry.getDuration(),
                                        callEntry.getDataUsage()
                                )
                        );
                    }
            }
        }

        // Picks the background of a call log row from its index within the call group.
        public final void applyBackgroundByState(View holderView, int count, int position) {
            // count is the number of call rows and position is the entry's own getPosition(), not
            // the adapter position. A single row gets 1, the first gets 2, a middle row gets 0,
            // and the last gets 3 only when no call-log footer follows. Example: count 3 gives 2,
            // 0, 3; with a footer it gives 2, 0, 0.
            int bgDrawable;
            if (count == 1) {
                bgDrawable = 1;
            } else if (position == 0) {
                bgDrawable = 2;
            } else if (!DetailAdapter.this.hasFooterAction() && count > 0 && position == count - 1) {
                bgDrawable = 3;
            } else {
                bgDrawable = 0;
            }

            ListItemStyle.getInstance().applyBackground(holderView, bgDrawable);
        }

        // Picks the background of a card row from the number of card rows and extra items.
        public final void applyBackgroundByPosition(View holderView, int position) {
            // Here position is the adapter position, so the first-row test expects the card group
            // to start at index 0. Example: one card row and no extras gives total 1 and
            // background 1; one card row plus one extra gives total 2, so position 0 gets 2 and
            // position 1 gets 3; with total 3, every row after the first gets 0.
            int total = DetailAdapter.this.countItemsWithKey(1)
                    + (DetailAdapter.this.extraItems == null ? 0 : DetailAdapter.this.extraItems.size());
            int bgDrawable;
            if (total == 1) {
                bgDrawable = 1;
            } else if (position == 0) {
                bgDrawable = 2;
            } else if (total == 2 && position == total - 1) {
                bgDrawable = 3;
            } else {
                bgDrawable = 0;
            }

            ListItemStyle.getInstance().applyBackground(holderView, bgDrawable);
        }

        public final void bindAiAnswer(final Object data) {
            TextView title = itemView.findViewById(R.id.label_name);
            title.setText(R.string.ai_answer_title);
            title.setTextColor(itemView.getResources().getColor(R.color.os_text_primary_color, null));
            // The AI answer row always uses background 2 and passes its own data to the listener
            // on click.
            DetailAdapter.this.setRootBackground(itemView, 2);

            itemView.setOnClickListener(v -> {
                onAiAnswerClick(data, v);
            });
        }

        private void onAiAnswerClick(Object data, View v) {
            if (DetailAdapter.this.listener != null) {
                DetailAdapter.this.listener
                        .onItemClick(v, ITEM_AI_ANSWER, data);
            }
        }

        public final void bindContactCard(Object o) {
            if (cardHolder == null) {
                cardHolder = new DetailBasicInfoItemHelper((ViewGroup) itemView);
                cardHolder.setListener(DetailAdapter.this.listener);
            }
            // The row value must be a CardData; the helper owns all views inside the card.
            cardHolder.bind((CardData) o);
        }

        public final void bindBlock(boolean isBlock) {
            // Pairs with bindMark: when both rows exist, the mark row gets 2 and the block row
            // gets 3, so they draw as one two-row group; alone, the block row gets 1.
            boolean hasMark = DetailAdapter.this.hasItemWithKey(DetailAdapter.ITEM_MARK);
            TextView title = itemView.findViewById(R.id.label_name);
            // When the number is already blocked the row offers unblock. The click sends a null
            // payload, so the listener must decide from its own state.
            title.setText(isBlock ? R.string.call_log_action_unblock_number : R.string.call_log_action_block_number);
            title.setTextColor(itemView.getResources().getColor(R.color.contact_detail_item_block_text, null));
            // The themed background lives on the first child of the row's root view.
            ViewGroup item = (ViewGroup) ((ViewGroup) itemView).getChildAt(0);
            if(item instanceof ThemeAware) {
                ((ThemeAware) item).setBgDrawable(hasMark ? 3 : 1);
            }
            View indicatorView = itemView.findViewById(R.id.indicator);
            indicatorView.setVisibility(View.GONE);

            itemView.setOnClickListener(v -> {
                onBlockClick(v);
            });

        }

        private void onBlockClick(View v) {
            Analytics.sendEvent(101460000333L, "detail_block", null);

            if (DetailAdapter.this.listener != null) {
                DetailAdapter.this.listener
                        .onItemClick(v, DetailAdapter.ITEM_BLOCK, null);
            }
        }

        public final void bindFooter(final SwappedPair actions) {
            View footer = itemView.findViewById(R.id.footer);
            View header = itemView.findViewById(R.id.header);
            header.setPadding(ListItemStyle.getInstance().getListPadding(), 0, ListItemStyle.getInstance().getListPadding(), 0);
            footer.setPadding(ListItemStyle.getInstance().getListPadding(), 0, ListItemStyle.getInstance().getListPadding(), 0);
            // The pair's left value chooses the mode. ACTION_CLEAR shows the header with its clear
            // action, and any other value shows the footer, which opens the call log with a 30dp
            // bottom margin.
            if (actions.getLeft() == ACTION_CLEAR) {
                header.setVisibility(View.VISIBLE);
                footer.setVisibility(View.GONE);
                // A right value of -1 shows the header without attaching the clear handler to its
                // action view.
                if (actions.getRight() == -1) {
                    header.setOnClickListener(null);
                    return;
                }
                header.findViewById(R.id.action).setOnClickListener(v -> {
                    onClearClick(v);
                });
            } else {
                header.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) footer.getLayoutParams();
                lp.bottomMargin = DensityUtil.dpToPx(30.0F);
                footer.setVisibility(View.VISIBLE);
                footer.setOnClickListener(v -> {
                    onFooterClick(v);
                });
            }
        }

        private void onFooterClick(View v) {
            if (DetailAdapter.this.listener != null) {
                DetailAdapter.this.listener.onItemClick(v, DetailAdapter.ITEM_FOOTER, ACTION_CALL_LOG);
            }
        }

        private void onClearClick(View v) {
            Analytics.sendEvent(101460000334L, "detail_clear", null);
            if (DetailAdapter.this.listener != null) {
                DetailAdapter.this.listener.onItemClick(v, DetailAdapter.ITEM_FOOTER, ACTION_CLEAR);
            }
        }

        public final void bindCall(final ContactCallLogEntry data) {
            bindCallDetails(data);
        }

        public final void bind(int position) {
            System.currentTimeMillis();
            // The type comes from the tag set in onCreateViewHolder, not from getItemViewType;
            // types without a branch here, such as ITEM_WA_OR_TG and ITEM_DECORATION, are left
            // unbound.
            int viewType = (int) itemView.getTag();
            SparseArray item = DetailAdapter.this.items.get(position);
            if (viewType == ITEM_CARD) {
                applyBackgroundByPosition(itemView, position);
                this.bindContactCard(item.get(viewType));
            } else if (viewType == ITEM_CONTACT_ENTITIES) {
                bindContactItems(item.get(viewType));
            } else if (viewType == ITEM_RECORD) {
                bindRecord(item.get(viewType));
            } else if (viewType == ITEM_BLOCK) {
                // The stored value is unboxed as the current blocked state.
                bindBlock((boolean) item.get(viewType));
            } else if (viewType == ITEM_STRANGER) {
                bindStranger();
            } else if (viewType == ITEM_EMERGENCY) {
                bindEmergency();
            } else if (viewType == ITEM_CALL) {
                // Passes the entry's own position as the row's index within the call group.
                applyBackgroundByState(itemView, DetailAdapter.this.countItemsWithKey(ITEM_CALL),
                        ((ContactCallLogEntry) item.get(viewType)).getPosition());
                bindCall((ContactCallLogEntry) item.get(viewType));
            } else if (viewType == ITEM_FOOTER) {
                this.bindFooter((SwappedPair) item.get(viewType));
            } else if (viewType == ITEM_MARK) {
                this.bindMark((IdentifyNumResult) item.get(viewType));
            } else if (viewType == ITEM_EXPAND) {
                // The State object is the one stored in the row, so toggling it changes the row's
                // data and the next bind reads the new value.
                SwappedPair.State state = (SwappedPair.State) item.get(viewType);
                this.bindExpand(state);
            } else if (viewType == ITEM_SUMMARY) {
                this.bindSummary(item.get(viewType));
            }else if (viewType == ITEM_AI_ANSWER) {
                this.bindAiAnswer(item.get(viewType));
            }

        }

        /**
         * The emergency row keeps its layout background and sends a null payload on click.
         */
        public final void bindEmergency() {
            TextView title = itemView.findViewById(R.id.label_name);
            title.setText(R.string.os_emergency_info);
            title.setTextColor(itemView.getResources().getColor(R.color.os_text_primary_color, null));

            itemView.setOnClickListener(v -> {
                onEmergencyClick(v);
            });
        }

        private void onEmergencyClick(View v) {
            if (DetailAdapter.this.listener != null) {
                DetailAdapter.this.listener.onItemClick(v, DetailAdapter.ITEM_EMERGENCY, null);
            }
        }

        public final void bindExpand(final SwappedPair.State data) {
            // Reuses the call-log header/footer layout, hiding the header and showing the footer
            // as the see-more or pack-up control.
            View footer = itemView.findViewById(R.id.header);
            footer.setVisibility(View.GONE);

            footer = itemView.findViewById(R.id.footer);
            TextView title = itemView.findViewById(R.id.expand_view);

            ImageView indicator = itemView.findViewById(R.id.expansion_view_indicator);
            footer.setVisibility(View.VISIBLE);
            // Active means expanded: the text offers pack-up with an up arrow, otherwise see-more
            // with a down arrow.
            title.setText(data.active ? R.string.contact_detail_pack_up : R.string.expanding_entry_card_view_see_more);
            indicator.setImageResource(data.active ? R.drawable.contact_arrow_indicator_up : R.drawable.contact_arrow_indicator_down);

            footer.setPadding(ListItemStyle.getInstance().getListPadding(), 0, ListItemStyle.getInstance().getListPadding(), 0);
            footer.setOnClickListener(v -> {
                this.onExpandClick(data, v);
            });
        }

        private void onExpandClick(SwappedPair.State data, View v) {
            this.toggleExpand(data);
        }

        public final void toggleExpand(SwappedPair.State expansionState) {
            // The event is sent before the empty check, so it also fires when there is nothing to
            // expand and the state is left unchanged.
            Analytics.sendEvent(101460000421L, "con_see_cl", null);
            if (DetailAdapter.this.extraItems.isEmpty()) return;
            expansionState.active = !expansionState.active;
            expanded = expansionState.active;
            if (expansionState.active) {
                // Extras go right after the first run of card rows; a default index of -1 means
                // nothing is inserted if no card row exists.
                DetailAdapter.this.insertItems(ITEM_CARD, DetailAdapter.this.extraItems, -1);
            } else {
                // Collapsing keeps the first two card rows of the group; see trimItems for how the
                // rest are cut.
                DetailAdapter.this.trimItems(ITEM_CARD, 2);
            }
            DetailAdapter.this.notifyDataSetChanged();
        }

        public final void bindMark(final IdentifyNumResult data) {
            TextView title = itemView.findViewById(R.id.label_name);
            TextView markTitle = itemView.findViewById(R.id.mark_name);
            ViewGroup item = (ViewGroup) ((ViewGroup) itemView).getChildAt(0);
            // The background is set before the early return, so it applies even when the
            // intelligent feature is off.
            if (item instanceof ThemeAware) {
                ((ThemeAware) item).setBgDrawable(DetailAdapter.this.hasItemWithKey(DetailAdapter.ITEM_BLOCK) ? 2 : 1);
            }
            // With the feature off, the row keeps its inflated text and gets no click handler.
            if (!AegisSettings.getInstance().isIntelligentEnabled(itemView.getContext())) {
                return;
            }
            if (data != null) {
                if(TextUtils.isEmpty(data.getType())) {
                    markTitle.setText("");
                    title.setText(R.string.tag_this_number);
                }else {
                    String mark = data.getMarker();
                    // Only a self-marker type whose marker is not "-1" counts as the user's own
                    // mark and shows its display name; every other case, including null data,
                    // offers to tag the number.
                    if (IdentifyNumType.SELF_MARKER.name().equals(data.getType()) && !"-1".equals(mark)) {
                        markTitle.setText("" + data.getMarkerDisplayName());
                        title.setText(R.string.call_details_my_mark);

                    } else {
                        markTitle.setText("");
                        title.setText(R.string.tag_this_number);
                    }
                }
            } else {
                markTitle.setText("");
                title.setText(R.string.tag_this_number);
            }

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Rapid repeat clicks and rows without data are ignored before any event or
                    // intent is sent.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    if (data == null) {
                        return;
                    }

                    Analytics.sendEvent(101460000432L, "con_tag_cl", null);
                    Intent intent = new Intent("com.transsion.action.aegis.mark");
                    intent.putExtra("operType", 1);
                    intent.putExtra("type", 1);
                    intent.putExtra("num", data.getNum());
                    String mark = data.getMarker();
                    boolean isSelfMark = IdentifyNumType.SELF_MARKER.name().equals(data.getType()) && !"-1".equals(mark);
                    // An own mark with a non-empty marker asks for confirmation to delete it, with
                    // the confirm button colored red; otherwise the marking activity starts and
                    // the intent built above is used.
                    if (isSelfMark && !TextUtils.isEmpty(mark)) {
                        new PromptDialog.Builder(v.getContext())
                                .setMessage(R.string.aegis_detail_mark_del_msg)
                                .setPositiveButton(R.string.aegis_detail_mark_del, (di, which) -> {
                                    deleteMark(data, mark, v, di, which);
                                })
                                .setNegativeButton(android.R.string.cancel, null)
                                .show().getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(v.getResources().getColor(R.color.os_red_basic_color, null));
                    } else {
                        // Expand is true whenever the context is not an Activity; otherwise
                        // DebugFlags decides from the activity.
                        intent.putExtra("expand", !(itemView.getContext() instanceof Activity) || DebugFlags.isExpandedMode((Activity) itemView.getContext()));
                        itemView.getContext().startActivity(intent);
                    }

                }

                private void deleteMark(IdentifyNumResult data, String mark, View v,
                                        DialogInterface dialog, int which) {
                    OsVersionReporter.INSTANCE.reportEvent(101460000397L,
                            "aegis_calllog_mpop_mark_del",null);

                    // The marker reaches this point non-empty and not "-1", and it is parsed as an
                    // int for the report.
                    AegisSettings.getInstance().reportEvent(itemView.getContext(),
                            data.getNum(), Integer.parseInt(mark));
                    ToastUtil.showToast(R.string.aegis_delete_tag);
                    if (DetailAdapter.this.listener != null) {
                        // A null payload with ITEM_MARK tells the listener that the mark was
                        // deleted from this dialog.
                        DetailAdapter.this.listener.onItemClick(v, ITEM_MARK, null);
                    }
                }
            });
        }

        public final void bindRecord(Object data) {
            TextView title = itemView.findViewById(R.id.label_name);
            title.setText(R.string.record_history_content);
            title.setTextColor(itemView.getResources().getColor(R.color.os_text_primary_color, null));
            // Only sets background 3 when highlighted; it never resets it otherwise.
            DetailAdapter.this.applyHighlightToView(itemView);
            itemView.setOnClickListener(v -> {
                onRecordClick(data, v);
            });
        }

        private void onRecordClick(Object data, View v) {
            Analytics.sendEvent(101460000330L, "detail_record", null);
            if (DetailAdapter.this.listener != null) {
                DetailAdapter.this.listener.onItemClick(v, ITEM_RECORD, data);
            }
        }

        public final void bindStranger() {
            ViewGroup create = itemView.findViewById(R.id.create_stranger);
            ViewGroup add = itemView.findViewById(R.id.add_stranger);
            // Both buttons report ITEM_STRANGER, with true from create_stranger and false from
            // add_stranger.
            create.setOnClickListener(v -> {
                onCreateContactClick(v);
            });
            add.setOnClickListener(v -> {
                onAddToContactClick(v);
            });

        }

        private void onCreateContactClick(View v) {
            Analytics.sendEvent(101460000331L, "detail_newcon", null);

            if (DetailAdapter.this.listener != null) {
                DetailAdapter.this.listener.onItemClick(v, ITEM_STRANGER, true);
            }
        }

        private void onAddToContactClick(View v) {
            Analytics.sendEvent(101460000332L, "detail_addto", null);
            if (DetailAdapter.this.listener != null) {
                DetailAdapter.this.listener.onItemClick(v, ITEM_STRANGER, false);
            }
        }

        public final void bindSummary(Object data) {
            TextView title = itemView.findViewById(R.id.label_name);
            title.setText(R.string.summary_history_content);
            title.setTextColor(itemView.getResources().getColor(R.color.os_text_primary_color, null));
            if (DetailAdapter.this.selectMode) {
                DetailAdapter.this.setRootBackground(itemView, 0);
            } else {
                DetailAdapter.this.setRootBackground(itemView, 2);
            }

            itemView.setOnClickListener(v -> {
                onSummaryClick(data, v);
            });
        }

        private void onSummaryClick(Object data, View v) {
            if (DetailAdapter.this.listener != null) {
                DetailAdapter.this.listener.onItemClick(v, ITEM_SUMMARY, data);
            }
        }

        public final void bindContactItems(Object data) {
            // The view created for this type in onCreateViewHolder is itself a
            // ContactDetailItemsView, and the row value is a raw List of entries.
            ContactDetailItemsView contactDetailItemsView = (ContactDetailItemsView) itemView;
            contactDetailItemsView.setContactDetailItemListener(DetailAdapter.this.listener);
            contactDetailItemsView.setItems((List) data, DetailAdapter.this.compact);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type that reaches this method needs a branch below; for any other value
        // itemView stays null, and the ViewHolder constructor rejects a null view.
        View itemView = null;

        if (viewType == ITEM_CARD) {
            // Flip devices get their own layout variants for cards, call rows and the
            // header/footer row.
            itemView = LayoutInflater.from(parent.getContext()).inflate(isFlipDevice(parent.getContext()) ? R.layout.contact_item_detail_info_flip : R.layout.contact_item_detail_info, parent, false);
        } else if (viewType == ITEM_CONTACT_ENTITIES) {
            itemView = new ContactDetailItemsView(parent.getContext());
        }  else if (viewType == ITEM_WA_OR_TG) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item_detail_whats_app, parent, false);
        } else if (viewType == ITEM_RECORD
                || viewType == ITEM_BLOCK
                || viewType == ITEM_EMERGENCY
                || viewType == ITEM_SUMMARY
                || viewType == ITEM_AI_ANSWER) {
            // Five row types share this layout; each bind method sets the title, background and
            // click action for its own type.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item_detail_record, parent, false);
        } else if (viewType == ITEM_MARK) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item_detail_mark, parent, false);
        } else if (viewType == ITEM_STRANGER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item_detail_strange, parent, false);
        } else if (viewType == ITEM_DECORATION) {
            ThemeItemDecorator decorator = new ThemeItemDecorator(parent.getContext());
            decorator.setDecorationSize(21, 16);
            itemView = decorator;
        } else if (viewType == ITEM_CALL) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(isFlipDevice(parent.getContext()) ? R.layout.contact_detail_item_call_log_flip : R.layout.contact_detail_item_call_log, parent, false);
        } else if (viewType == ITEM_FOOTER || viewType == ITEM_EXPAND) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(isFlipDevice(parent.getContext()) ? R.layout.contact_item_detail_call_header_footer_flip : R.layout.contact_item_detail_call_header_footer, parent, false);
        }

        if (itemView != null) {
            // bind reads this tag back to choose the bind method.
            itemView.setTag(viewType);
        }

        return new DetailViewHolder(itemView);
    }

    /**
     * Counts only rows whose value under the key is non-null, unlike hasItemWithKey, which also
     * matches a key whose value is null.
     */
    public final int countItemsWithKey(int key) {
        int count = 0;
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            SparseArray item = (SparseArray)iterator.next();
            if (item.get(key) != null) {
                ++count;
            }
        }

        return count;
    }

    public void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public void setListener(DetailItemListener listener) {
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Returns true at the first row that contains the key, even if its value is null; an empty
     * list returns false.
     */
    public boolean hasItemWithKey(int key) {
        Iterator iterator = this.items.iterator();

        SparseArray item;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            item = (SparseArray)iterator.next();
        } while(item.indexOfKey(key) <= -1);

        return true;
    }

    public void setExtraItems(List<SparseArray<?>> extraItems) {
        this.extraItems = extraItems;
    }

    /**
     * Does nothing when the view has no root with that id, so rows whose layout lacks R.id.root
     * are left as they are.
     */
    public final void setRootBackground(View itemView, int drawableId) {
        if (itemView != null) {
            ThemeLinearLayout root = itemView.findViewById(R.id.root);
            if (root != null) {
                root.setBgDrawable(drawableId);
            }
        }
    }

    public final void applyHighlightToView(View view) {
        if (this.highlighted) {
            this.setRootBackground(view, 3);
        }

    }

    public final boolean isFlipDevice(Context context) {
        return DebugFlags.isFlipDevice(context);
    }

    /**
     * Strips the call section from the tail. Example: card, mark, clear-header, call, call,
     * call-log footer drops the footer, then walks back through the calls and the header (a footer
     * row too), and stops at mark, leaving card, mark.
     */
    public void removeTrailingItems() {
        if (this.hasFooterAction()) {
            this.items.remove(this.items.size() - 1);
        }

        for(int i = this.items.size() - 1; i >= 0; --i) {
            SparseArray item = this.items.get(i);
            if (item.get(ITEM_FOOTER) == null && item.get(ITEM_CALL) == null) {
                break;
            }

            this.items.remove(i);
        }

        this.notifyDataSetChanged();
    }

    public boolean hasFooterAction() {
        // Needs at least two rows, so a list whose only row is the footer reports false.
        if (this.items.size() < 2) {
            return false;
        } else {
            SparseArray lastItem = this.items.get(this.items.size() - 1);
            SwappedPair footer = (SwappedPair) lastItem.get(ITEM_FOOTER);
            return footer != null && footer.getLeft() == ACTION_CALL_LOG;
        }
    }

    public void removeLastDecorator() {
        // On an empty list get(-1) throws, and the catch logs it instead of letting it propagate.
        try {
            SparseArray lastItem = this.items.get(this.items.size() - 1);
            if (lastItem.indexOfKey(ITEM_DECORATION) > -1) {
                this.items.remove(this.items.size() - 1);
                this.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ContactsLogger.logError("DetailAdapter", "removeLastItemDecorator: e is " + e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DetailViewHolder) holder).bind(position);
    }

    /**
     * Values that are Lists are flattened and others are added as they are, including null values.
     * Example: rows holding [a, b] and c give [a, b, c].
     */
    public List<Object> collectValues(int key) {
        List<Object> list = new ArrayList();
        Iterator iterator = this.items.iterator();

        while(true) {
            SparseArray item;
            do {
                if (!iterator.hasNext()) {
                    return list;
                }

                item = (SparseArray)iterator.next();
            } while(item.indexOfKey(key) <= -1);

            if (item.get(key) instanceof List) {
                list.addAll((List)item.get(key));
            } else {
                list.add(item.get(key));
            }
        }
    }

    /**
     * Only the first contiguous run of rows with the key is trimmed. end is the first row after
     * the run, or the last index when the run reaches the end of the list. Example: cards at 0 to
     * 4 followed by another row give start 0 and end 5, then rows 4, 3 and 2 are removed; if the
     * cards end the list, end is 4 and row 4 is kept. Nothing is notified.
     */
    public void trimItems(int key, int maxItems) {
        int start = -1;
        int end = this.items.size() - 1;

        for(int i = 0; i < this.items.size(); ++i) {
            SparseArray item = this.items.get(i);
            if (item.indexOfKey(key) >= 0) {
                if (start == -1) {
                    start = i;
                }
            } else if (start != -1) {
                end = i;
                break;
            }
        }

        if (start != -1 && end - start > maxItems) {
            for(int i = end - 1; i > start + 1; --i) {
                this.items.remove(i);
            }
        }

    }

    public boolean insertItemBefore(SparseArray<?> item, int key) {
        // Inserts ahead of the first row that contains the key and redraws the list; if no row has
        // the key it returns false and sends no notification.
        boolean inserted = false;

        for(int i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i).indexOfKey(key) > -1) {
                this.items.add(i, item);
                this.notifyDataSetChanged();
                inserted = true;
                break;
            }
        }

        return inserted;
    }

    public void insertItems(int key, List<SparseArray<?>> data, int defaultIndex) {
        // insertIndex becomes the first row after the first run of key rows, or the end of the
        // list if that run is last. Example: card, card, mark, block with two extras inserts them
        // at index 2. Nothing is notified.
        int insertIndex = this.items.size();
        boolean foundLast = false;

        for(int i = 0; i < this.items.size(); ++i) {
            SparseArray item = this.items.get(i);
            if (item.indexOfKey(key) >= 0) {
                foundLast = true;
            } else if (foundLast) {
                insertIndex = i;
                break;
            }
        }

        if (foundLast) {
            this.items.addAll(insertIndex, data);
        } else if (defaultIndex != -1) {
            this.items.addAll(defaultIndex, data);
        }

    }
}
