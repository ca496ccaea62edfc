package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a search result's text with the typed query marked (accent colour, bold), at most
 * maxMatches times from the start (1 marks the first match only).
 */
public class Highlighter {
    private final int color;
    private final int maxMatches;

    public Highlighter(Context context, int maxMatches) {
        this.color = context.getColor(com.android.contacts.R.color.search_highlight_color);
        this.maxMatches = maxMatches;
    }

    /** upperCaseQuery is the query upper-cased; the text is compared upper-cased as well. */
    public void highlight(TextView view, String text, String upperCaseQuery) {
        view.setText(highlight(text, upperCaseQuery));
    }

    /** The text with the first maxMatches occurrences of upperCaseQuery marked. */
    public CharSequence highlight(String text, String upperCaseQuery) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(upperCaseQuery)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        String upperText = text.toUpperCase(Locale.getDefault());
        int from = 0;
        for (int marked = 0; marked < maxMatches; marked++) {
            int start = upperText.indexOf(upperCaseQuery, from);
            if (start < 0 || start + upperCaseQuery.length() > text.length()) {
                break;
            }
            int end = start + upperCaseQuery.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end;
        }
        return spannable;
    }
}
