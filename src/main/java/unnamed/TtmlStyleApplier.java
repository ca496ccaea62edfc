/*
 * Turns a TtmlStyle into Android text spans over a character range, and picks the style that
 * applies from an inline style plus global styles looked up by id. resolveStyle produces that
 * style, and applyStyle adds one span for each property the style reports. The two text helpers
 * flatten whitespace and end the text with a newline.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.google.android.exoplayer2.text.ttml.TtmlStyle;

import java.util.Map;

/** Applies TTML styles to Spans. */
public final class TtmlStyleApplier {

  /**
   * Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge of start..end
   * is not styled. Each property is added only when its getter reports it present, and an h() of
   * -1 adds no StyleSpan.
   */
  public static void applyStyle(
      SpannableStringBuilder builder, int start, int end, TtmlStyle style) {
    if (style.h() != -1) {
      builder.setSpan(
          new StyleSpan(style.h()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (style.m()) {
      builder.setSpan(new StrikethroughSpan(), start, end,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (style.n()) {
      builder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (style.k()) {
      builder.setSpan(
          new ForegroundColorSpan(style.c()),
          start,
          end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (style.j()) {
      builder.setSpan(
          new BackgroundColorSpan(style.b()),
          start,
          end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (style.d() != null) {
      builder.setSpan(
          new TypefaceSpan(style.d()),
          start,
          end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (style.i() != null) {
      builder.setSpan(
          new AlignmentSpan.Standard(style.i()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // f() chooses the size span built from e(). A value of 1 gives an absolute size in dip with
    // e() truncated to int. A value of 2 uses e() as a scale, and 3 divides it by 100, so 150
    // becomes 1.5. Any other value adds no size span.
    switch (style.f()) {
      case 1:
        builder.setSpan(
            new AbsoluteSizeSpan((int) style.e(), true),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 2:
        builder.setSpan(
                new RelativeSizeSpan(style.e()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 3:
        builder.setSpan(
                new RelativeSizeSpan(style.e() / 100),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
    }
  }

  /**
   * Collapses line breaks and whitespace runs in the raw text value of a TTML cue.
   *
   * @param in The raw text.
   * @return The normalized text.
   */
  public static String normalizeWhitespace(String in) {
    // Normalize CRLF line breaks, remove space on both sides of a line break, replace LF line
    // breaks, then replace other whitespace.
    return in.replaceAll("\r\n", "\n").replaceAll(" *\n *", "\n").replaceAll("\n", " ")
        .replaceAll("[ \t\\x0B\f\r]+", " ");
  }

  public static void appendTrailingNewline(SpannableStringBuilder text) {
    int position;
    // Walks back past trailing spaces only. Example: "ab  " stops at 'b' and gets a newline
    // appended, while "ab\n " stops at the newline and is left unchanged. Empty or all-space text
    // is never changed.
    for (position = text.length() - 1; position >= 0 && text.charAt(position) == ' '; position--) {
      // Do nothing.
    }
    if (position >= 0 && text.charAt(position) != '\n') {
      text.append('\n');
    }
  }

  /**
   * With a null style, one id returns the stored global style object itself, while several ids
   * build a new TtmlStyle and pass each global style to its a in id order. A non-null style
   * receives each looked-up style through a and is returned, except with exactly one id, where a's
   * result is returned. Null ids with a non-null style, or an empty array, return the style as
   * given. Ids missing from the map pass null.
   */
  public static TtmlStyle resolveStyle(TtmlStyle style, String[] styleIds, Map<String, TtmlStyle> globalStyles) {
    if (style == null && styleIds == null) {
      return null;
    } else if (style == null && styleIds.length == 1) {
      return globalStyles.get(styleIds[0]);
    } else if (style == null && styleIds.length > 1) {
      style = new TtmlStyle();
      for (String id : styleIds) {
        style.a(globalStyles.get(id));
      }
    } else if (style != null && styleIds != null && styleIds.length == 1) {
      return style.a(globalStyles.get(styleIds[0]));
    } else if (style != null && styleIds != null && styleIds.length > 1) {
      for (String id : styleIds) {
        style.a(globalStyles.get(id));
      }
    }
    return style;
  }
}
