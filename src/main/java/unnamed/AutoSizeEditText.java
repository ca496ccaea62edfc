/*
 * An EditText that fits its text again whenever its size or its text changes. It keeps the text
 * size it starts with and a minimum size from the ResizingText style, and passes both to
 * LocaleTextUtils.shrinkTextToFit.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.android.dialer.R;

/**
 * EditText widget that shrinks its text to fit its size.
 */
public class AutoSizeEditText extends EditText {

  /**
   * Field initializers run after the superclass constructor has applied the XML attributes, so
   * this holds the size set by the layout.
   */
  private final int defaultTextSize = (int) getTextSize();
  private final int minTextSize;


  public AutoSizeEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ResizingText);
    // The minimum text size defaults to the current text size.
    minTextSize = (int) array.getDimension(0, defaultTextSize);
    array.recycle();
  }





  @Override
  public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
    super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    // The space available changes on a resize, so the text is fitted again.
    LocaleTextUtils.shrinkTextToFit(this, defaultTextSize, minTextSize);
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    // Fitting again on every edit lets longer text shrink.
    LocaleTextUtils.shrinkTextToFit(this, defaultTextSize, minTextSize);
  }
}
