/*
 * Binds a list of reject-message strings to rows inflated from a caller-supplied layout. Each bind
 * sets the text, the primary color, a background and a gravity. A tap sends the row's string to
 * the listener from setRejectListener, with a flag that is false only for the last row while not
 * folded, and logs an analytics event.
 */
package com.torvavo.answer;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavo.answer.listener.MyInCommingWidgetAnswerListener;
import com.sh.smart.caller.R;

import java.util.List;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.FoldStateManager;

/**
 * 快速拒绝短信适配器
 */
public class MyAdapterForRejectMessage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MyInCommingWidgetAnswerListener mListener;
    /**
     * Held by reference, not copied, and read directly by getItemCount and every bind, so changes
     * to it show only after a notify call.
     */
    private List<String> mStringsArray;
    private int mLayout;
    private int defaultTextColor;
    private int endTextColor;

    //构造器传递要填充的数据集合以及布局ID
    public MyAdapterForRejectMessage(int layout, List<String> stringArray) {
        mLayout = layout;
        mStringsArray = stringArray;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
        return new RejectMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RejectMessageViewHolder holder = (RejectMessageViewHolder) viewHolder;
        //设置内容
        RejectMessageViewHolder.getSmsText(holder).setText(mStringsArray.get(position));
        //设置默认颜色
        RejectMessageViewHolder.getSmsText(holder).setTextColor(holder.itemView.getContext().getColor(R.color.os_text_primary_color));

        RejectMessageViewHolder.getSmsText(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // With 4 strings, positions 0 to 2 give true and position 3 gives 3 < 3, which
                    // is false unless folded; position is the value captured at bind time.
                    boolean isSingleChecked = (position < getStrings(MyAdapterForRejectMessage.this).size() - 1) || FoldStateManager.isFolded;
                    // The untyped list from getStrings is cast back to String, and the event
                    // reports the row 1-based, so position 0 is sent as 1.
                    mListener.onRejectTextClicked(isSingleChecked, (String) getStrings(MyAdapterForRejectMessage.this).get(position));
                    {
                        //快速拒绝
                        Analytics.sendEvent(101460000185L, "sms_refuse_cl", Pair.create("sms", String.valueOf(position + 1)));
                    }
                }
            }
        });
        //圆角
        if (position == mStringsArray.size() - 1) {
            // Holders are reused, so every bind sets a background: the last row gets the rounded
            // bottom drawable and the others get back the one saved at holder creation.
            RejectMessageViewHolder.getSmsText(holder).setBackgroundResource(R.drawable.incomming_msg_dialog_bottom);
        } else {
            RejectMessageViewHolder.getSmsText(holder).setBackground(holder.mDefaultBackground);
        }
        //是否为从右到左的语言
        boolean isArabic = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
        // Absolute LEFT/RIGHT are used, so the side is picked here from the default locale's
        // direction on each bind.
        if (isArabic) {
            RejectMessageViewHolder.getSmsText(holder).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            RejectMessageViewHolder.getSmsText(holder).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public int getItemCount() {
        return mStringsArray.size();
    }

    public static List getStrings(MyAdapterForRejectMessage message) {
        return message.mStringsArray;
    }

    public static class RejectMessageViewHolder extends RecyclerView.ViewHolder  {
        private TextView mSmsText;
        /**
         * Saved once from the inflated view so a holder bound as the last row can be restored when
         * reused.
         */
        private Drawable mDefaultBackground;

        public RejectMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            mSmsText = (TextView) itemView.findViewById(tech.palm.cloudsdk.R.id.message);
            mDefaultBackground = mSmsText.getBackground();

        }

        public static TextView getSmsText(RejectMessageViewHolder viewHolder) {
            return viewHolder.mSmsText;
        }
    }

    public void setRejectListener(MyInCommingWidgetAnswerListener listener) {
        mListener = listener;
    }

}
