package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torbedex.identifynum.sdk.R;

/** Binding for the mark_dialog layout: the tag grid, the free-text field, the block box and the countdown. */
public final class MarkDialogBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View inputContainer;
    @NonNull
    public final EditText editText;
    @NonNull
    public final View clearButton;
    @NonNull
    public final CheckBox blockCheckBox;
    @NonNull
    public final TextView countDownView;

    private MarkDialogBinding(@NonNull View rootView) {
        super(rootView);
        recyclerView = require(rootView, R.id.recyclerView);
        inputContainer = require(rootView, R.id.edittext_container);
        editText = require(rootView, R.id.editText);
        clearButton = require(rootView, R.id.clear_text);
        blockCheckBox = require(rootView, R.id.blockCheckBox);
        countDownView = require(rootView, R.id.view_count_down);
    }

    @NonNull
    public static MarkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return new MarkDialogBinding(inflateRoot(inflater, R.layout.mark_dialog, parent, attachToParent));
    }
}
