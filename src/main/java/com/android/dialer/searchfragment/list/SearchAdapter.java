package com.android.dialer.searchfragment.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dialer.callintent.CallInitiationType;
import com.android.dialer.callintent.CallIntentBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.sh.smart.caller.R;

import unnamed.ActionPopupWindow;
import unnamed.CallIntentStarter;
import unnamed.DialPadSearchViewHolder;
import unnamed.DualSimDialingManager;
import unnamed.SearchActionHandler;
import unnamed.SearchCursor;

/** The dialpad search results, one DialPadSearchViewHolder row each; a tap calls the row's number. */
public class SearchAdapter extends RecyclerView.Adapter<DialPadSearchViewHolder>
        implements SearchActionHandler, DialPadSearchViewHolder.MenuShowListener {
    private final Context context;
    private final RequestOptions photoOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
    private SearchCursor cursor;
    private String query;
    private ActionPopupWindow shownMenu;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    /** Shows new results (the old cursor is closed) and drops a long-press menu of the old ones. */
    public void setCursor(SearchCursor cursor, String query) {
        if (this.cursor != null) {
            this.cursor.close();
        }
        if (shownMenu != null) {
            shownMenu.dismiss();
            shownMenu = null;
        }
        this.cursor = cursor;
        this.query = query;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DialPadSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DialPadSearchViewHolder holder = new DialPadSearchViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.dialpad_search_list_item, parent, false), this, null, photoOptions);
        holder.setListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DialPadSearchViewHolder holder, int position) {
        cursor.moveToPosition(position);
        holder.bind(cursor, query);
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public void onMenuReady(ActionPopupWindow menu) {
        shownMenu = menu;
    }

    @Override
    public void onItemClick(String number, int position) {
        CallIntentStarter.startCall(context,
                new CallIntentBuilder(number, CallInitiationType.Type.REGULAR_SEARCH).build());
    }

    @Override
    public void dialNumber(String number, int position, boolean isEmergency) {
        onItemClick(number, position);
    }

    @Override
    public void dialUssd(String number, int slot) {
        DualSimDialingManager.getInstance().selectAccountDialing(number, slot + 1);
    }
}
