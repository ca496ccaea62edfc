/*
 * Backs a list of summary items whose rows switch between a browse mode (mode 101) and a selection
 * mode (any other mode value). In browse mode each row shows an image and hides its checkbox. In
 * selection mode the checkbox is visible and is checked when the item's getId() is in
 * selectedPositions. Every selection or mode change calls notifyDataSetChanged, so visible rows
 * are redrawn through getView. Item names are wrapped with directional marks when the default
 * locale language is Arabic.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.contacts.R;
import com.android.contacts.quickcontact.callSummary.SummaryModel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SummaryListAdapter extends ArrayAdapter<SummaryModel> {
    /**
     * 101 is the browse mode and also the initial state, so rows start with their checkboxes
     * hidden.
     */
    public int mode = 101;
    /**
     * Holds getId() values of items, not adapter positions, in insertion order.
     */
    public LinkedHashSet<Integer> selectedPositions;

    public LinkedHashSet<Integer> getSelectedPositions() {
        return this.selectedPositions;
    }

    public class SummaryViewHolder {
        public TextView createTime;
        public CheckBox mCheckBox;
        public ImageView mImageView;
        public TextView name;

        public SummaryViewHolder() {
        }
    }

    /**
     * Rebuilds the set from getId() of every current item, skipping null items.
     */
    public void selectAll() {
        this.selectedPositions.clear();
        for (int i = 0; i < getCount(); i++) {
            SummaryModel summaryModel = getItem(i);
            if (summaryModel != null) {
                this.selectedPositions.add(summaryModel.getId());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * getView tests membership by getId(), so a value passed here only shows as checked if it equals
     * some item's getId().
     */
    public void toggleSelection(int id) {
        if (this.selectedPositions.contains(Integer.valueOf(id))) {
            this.selectedPositions.remove(Integer.valueOf(id));
        } else {
            this.selectedPositions.add(Integer.valueOf(id));
        }
        notifyDataSetChanged();
    }

    public SummaryListAdapter(Context context, List<SummaryModel> list) {
        // The -1 resource id is never inflated by the base class, because getView is overridden
        // and inflates its own layout.
        super(context, -1, list);
        this.selectedPositions = new LinkedHashSet<>();
    }

    public void setMode(int mode) {
        // Entering mode 101 drops the selection, so returning to selection mode starts with
        // nothing checked; any other mode keeps the current selection.
        if (mode == 101) {
            this.selectedPositions.clear();
        }
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        this.selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: under an Arabic locale, "Call 42" becomes LRE+"Call"+PDF+" "+LRE+"42"+PDF. The
     * space stays outside the marks, so each run is embedded separately.
     */
    public final String wrapBidiText(String text) {
        if ("ar".equals(Locale.getDefault().getLanguage())) {
            // 匹配英文、数字及特定符号
            Pattern pattern = Pattern.compile("[A-Za-z0-9#$]+");
            Matcher matcher = pattern.matcher(text);
            StringBuffer result = new StringBuffer();
            while (matcher.find()) {
                // LTR Embedding (LRE: \u202A) 和 Pop Directional Formatting (PDF: \u202C) 标记
                matcher.appendReplacement(result, Matcher.quoteReplacement("\u202A" + matcher.group() + "\u202C"));
            }
            // Copies the text after the last match; without it, trailing characters that don't
            // match would be dropped.
            matcher.appendTail(result);
            return result.toString();
        } else {
            return text;
        }
    }

    public int getMode() {
        return this.mode;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        SummaryViewHolder viewHolder;
        if (view == null) {
            // Inflating with a null parent means layout params on the item layout's root are not
            // applied.
            view = LayoutInflater.from(getContext()).inflate(R.layout.summary_file_list_item, (ViewGroup) null);
            viewHolder = new SummaryViewHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.summary_file_name);
            viewHolder.createTime = (TextView) view.findViewById(R.id.summary_create_time);
            viewHolder.mImageView = (ImageView) view.findViewById(R.id.summary_launch_note);
            viewHolder.mCheckBox = (CheckBox) view.findViewById(R.id.summary_file_checkbox);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SummaryViewHolder) view.getTag();
        }
        SummaryModel summaryModelOnItem = getItem(position);
        String text = summaryModelOnItem.getName();
        viewHolder.name.setText(wrapBidiText(text));
        viewHolder.createTime.setText(summaryModelOnItem.getCreateTime());
        // Rows are recycled, so both branches reset visibility and check state.
        // jumpDrawablesToCurrentState skips the check animation on a reused view.
        if (this.mode == 101) {
            viewHolder.mCheckBox.setVisibility(View.GONE);
            viewHolder.mCheckBox.setChecked(false);
            viewHolder.mCheckBox.jumpDrawablesToCurrentState();
            viewHolder.mImageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCheckBox.setVisibility(View.VISIBLE);
            // Membership is by item id, not by position, so the checked state follows the item if
            // the list is reordered.
            viewHolder.mCheckBox.setChecked(this.selectedPositions.contains(summaryModelOnItem.getId()));
            viewHolder.mCheckBox.jumpDrawablesToCurrentState();
            viewHolder.mImageView.setVisibility(View.GONE);
        }
        return view;
    }
}
