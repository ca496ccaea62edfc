package com.torsario.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsario.base.R;

/**
 * The page a list shows when it has nothing: an image, a description and an optional action
 * button. A resource id of 0 hides the image or the action.
 */
public class EmptyContentView extends LinearLayout implements View.OnClickListener {

    /** Told when the user taps the action button. */
    public interface OnEmptyViewActionButtonClickedListener {
        void onEmptyViewActionButtonClicked();
    }

    private final ImageView imageView;
    private final TextView descriptionView;
    private final TextView actionView;
    private OnEmptyViewActionButtonClickedListener onActionButtonClickedListener;
    private int actionLabel;

    public EmptyContentView(Context context) {
        this(context, null);
    }

    public EmptyContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        imageView.setId(R.id.empty_list_view_image);
        descriptionView = new TextView(context);
        descriptionView.setId(R.id.empty_list_view_message);
        descriptionView.setGravity(Gravity.CENTER);
        actionView = new TextView(context);
        actionView.setId(R.id.empty_list_view_action);
        actionView.setGravity(Gravity.CENTER);
        actionView.setClickable(true);
        actionView.setOnClickListener(this);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(descriptionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setImage(0);
        setActionLabel(0);
    }

    public void setImage(int resourceId) {
        if (resourceId == 0) {
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(resourceId);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void setDescription(int resourceId) {
        if (resourceId == 0) {
            descriptionView.setText(null);
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(resourceId);
            descriptionView.setVisibility(View.VISIBLE);
        }
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public void setActionLabel(int resourceId) {
        actionLabel = resourceId;
        if (resourceId == 0) {
            actionView.setText(null);
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setText(resourceId);
            actionView.setVisibility(View.VISIBLE);
        }
    }

    public int getActionLabel() {
        return actionLabel;
    }

    public void setActionClickedListener(OnEmptyViewActionButtonClickedListener listener) {
        onActionButtonClickedListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onActionButtonClickedListener != null) {
            onActionButtonClickedListener.onEmptyViewActionButtonClicked();
        }
    }
}
