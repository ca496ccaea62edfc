/*
 * Draws a contact avatar tile and returns it as a drawable: either a coloured square or circle
 * with one upper-case letter or a type icon, or, when iconType is set, a call-direction icon, with
 * SIM badge bitmaps on top. Callers first configure it through setContactInfo, setScale,
 * setVerticalOffset and setPhotoListener, and then draw or createBitmap paints it. setContactInfo
 * chooses the letter, the contact type and the tile colour; draw reads those fields together with
 * the scale and offset. The icon and badge rectangles are all worked out from copies of the
 * current bounds.
 */
package com.torsario.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsario.base.R;
import com.torsario.base.utils.Assert;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ContactThumbnailLoader;
import unnamed.LocaleTextUtils;
import unnamed.ProjectionUtils;
import unnamed.SimIconHelper;
import unnamed.ThemeResolver;

public class LetterTileDrawable extends Drawable {
  public final Paint paint = new Paint();
  public final Rect textBounds = new Rect();
  /**
   * Reused one-character buffer for drawText, so drawing a letter creates no new array.
   */
  public final char[] letterChars = new char[1];
  public final int fontColor;
  public final int defaultColor;
  public final int spamBackgroundColor;
  public final float letterToTileRatio;
  @SuppressLint("ResourceType")
  public SimIconHelper photoHolder;
  public final @NonNull
  Drawable defaultContactImage;
  public final @NonNull
  Drawable voicemailIcon;
  public final @NonNull
  Drawable reportIcon;
  public final @NonNull
  Drawable businessIcon;
  public final @NonNull
  Drawable groupIcon;
  public final @NonNull
  TypedArray colors;
  public @NonNull Drawable contactGroupIcon;
  public Drawable defaultContactIcon;
  public Drawable incomingIcon;
  public Drawable outgoingIcon;
  public Drawable missedIcon;
  /**
   * These badge ratios are static and mutable, so a change applies to every instance.
   */
  public static float badgeWidthRatio = 0.32f;
  public static float badgeHeightRatio = 0.32f;
  public static float topBadgeRatio = 0.3f;
  /**
   * Shared by the letter size, the icon bounds and the badge sizes; getDrawableForType also writes
   * to it.
   */
  public float scale = 1.0f;
  public float verticalOffset = 0.0f;
  public int contactType = 1;
  public int tileColor;
  public int iconType = -1;
  public String contactId;
  public Context context;
  public Paint badgePaint;

  public boolean padded;
  public boolean isCircular = false;
  public Character letter = null;

  @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
  public LetterTileDrawable(Context context) {
    this.context = context;
    final Resources res = context.getResources();
    spamBackgroundColor = res.getColor(R.color.spam_contact_background);
    // The fallback colour depends on the theme family. The palette chosen below also depends on
    // it, but uses only two branches.
    if ("xos".equals(ThemeResolver.osType)) {
      defaultColor = res.getColor(R.color.caller_letter_default_color_xos);
      // HIOS
    } else if ("hios".equals(ThemeResolver.osType)) {
      defaultColor = res.getColor(R.color.caller_letter_default_color_hios);
      // 默认主题
    } else {
      defaultColor = res.getColor(R.color.caller_letter_default_color);
    }
    fontColor = res.getColor(R.color.letter_tile_font_color);
    letterToTileRatio = res.getFraction(R.dimen.letter_to_tile_ratio, 1, 1);
    defaultContactImage =
        res.getDrawable(R.drawable.caller_contact_default_icon_hios, null);
    businessIcon = res.getDrawable(R.drawable.quantum_ic_business_vd_theme_24, null);
    voicemailIcon = res.getDrawable(R.drawable.quantum_ic_voicemail_vd_theme_24, null);
    reportIcon = res.getDrawable(R.drawable.quantum_ic_report_vd_theme_24, null);
    groupIcon = res.getDrawable(R.drawable.quantum_ic_group_vd_theme_24, null);
    paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    tileColor = defaultColor;
    badgePaint = new Paint();
    badgePaint.setAntiAlias(true);
    badgePaint.setDither(true);
    photoHolder = new SimIconHelper();
    if (TextUtils.equals(ThemeResolver.osType, "hios")) {
      colors = res.obtainTypedArray(R.array.os8_letter_tile_colors_hios);
    } else {
      colors = res.obtainTypedArray(R.array.os8_letter_tile_colors_xos);
    }
    int defaultIconResId = ThemeResolver.resolveAttr(R.attr.ic_contact_default, context);
    int incomingResId = ThemeResolver.resolveAttr(R.attr.incoming_icon, context);
    int outgoingResId = ThemeResolver.resolveAttr(R.attr.outgoing_icon, context);
    int missedResId = ThemeResolver.resolveAttr(R.attr.missed_icon, context);

    // The theme icons load only when the default-contact attribute resolves to a resource.
    // Otherwise these fields stay null, so drawTile draws no icon and drawIcon throws.
    if (defaultIconResId != 0 && this.context != null) {
      defaultContactIcon = this.context.getDrawable(defaultIconResId);
      contactGroupIcon =
          this.context.getDrawable(ThemeResolver.resolveAttr(R.attr.ic_contact_group, context));
      incomingIcon = this.context.getDrawable(incomingResId);
      outgoingIcon = this.context.getDrawable(outgoingResId);
      missedIcon = this.context.getDrawable(missedResId);
    }
  }

  /**
   * Only ASCII letters count, so a name starting with a digit or an accented letter gets an icon
   * instead of a letter.
   */
  public static boolean isLetter(char c) {
    return 'A' <= c && c <= 'Z' || 'a' <= c && c <= 'z';
  }

  public final void drawIcon(Canvas canvas) {
    final Drawable drawable = getTypeIcon();
    if (drawable == null) {
      throw Assert.createFailException("Unable to find drawable for contact type " + contactType);
    }
    drawable.setBounds(getTypeIconBounds(scale, verticalOffset));
    drawable.draw(canvas);
  }

  /**
   * Fills the shape with tileColor. It then draws the letter centred (size = scale ×
   * letterToTileRatio × shorter side, e.g. 1 × 0.5 × 80 = 40px) or, when there is no letter, the
   * icon for contactType.
   */
  public final void drawTile(Canvas canvas) {
    paint.setColor(tileColor);
    final Rect bounds = getBounds();
    final int minDimension = Math.min(bounds.width(), bounds.height());
    if (isCircular) {
      int radius = minDimension >> 1;
      canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
    } else {
      canvas.drawRect(bounds, paint);
    }
    if (letter != null) {
      letterChars[0] = letter;
      paint.setTextSize(scale * letterToTileRatio * minDimension);
      paint.getTextBounds(letterChars, 0, 1, textBounds);
      paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
      paint.setColor(fontColor);
      // Subtracting the glyph's exact vertical centre from the tile centre puts the letter's
      // middle, not its baseline, on the centre line. The offset then moves it by a fraction of
      // the height.
      canvas.drawText(letterChars, 0, 1, bounds.centerX(),
          bounds.centerY()
              + verticalOffset * bounds.height()
              - textBounds.exactCenterY(), paint);
    } else {
      // This call must come before getCenteredIconBounds, because it may set scale to 0.7 and that
      // value is then used for the bounds.
      final Drawable drawable = getDrawableForType(this.contactType);
      if (drawable == null) {
        return;
      }
      drawable.setBounds(getCenteredIconBounds(scale, verticalOffset));
      drawable.draw(canvas);
    }
  }

  /**
   * For a 100×100 tile at scale 1 the badge covers left 0, top 30, right 30, bottom 60, measured
   * from the drawable's own top-left.
   */
  public final void drawTopLeftBitmap(Bitmap bitmap, Canvas canvas) {
    Rect destBound = copyBounds();
    int top = (int) (destBound.top + scale * topBadgeRatio * destBound.height());
    int bottom = (int) (destBound.top + scale * 2f * topBadgeRatio * destBound.height());
    int right = (int) (destBound.left + scale * topBadgeRatio * destBound.width());

    destBound.set(destBound.left, top, right, bottom);

    canvas.drawBitmap(bitmap, null, destBound, badgePaint);
  }

  /**
   * For a 100×100 tile at scale 1 the badge covers 68..100 on both axes, pinned to the
   * bottom-right corner.
   */
  public final void drawBottomRightBitmap(Bitmap bitmap, Canvas canvas) {
    Rect destBound = copyBounds();
    int left = (int) (destBound.right - scale * badgeWidthRatio * destBound.width());
    int top = (int) (destBound.bottom - scale * badgeHeightRatio * destBound.height());
    int right = destBound.right;
    int bottom = destBound.bottom;

    destBound.set(left, top, right, bottom);

    canvas.drawBitmap(bitmap, null, destBound, badgePaint);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    final Rect bounds = getBounds();
    if (!isVisible() || bounds.isEmpty()) {
      return;
    }
    if (iconType != -1) {
      drawIcon(canvas);
    } else {
      drawTile(canvas);
    }
    final Bitmap bottomRightSimIcon = photoHolder.getCurrentSimIcon();
    if (bottomRightSimIcon != null) {
      drawBottomRightBitmap(bottomRightSimIcon, canvas);
    }

    if (photoHolder.getTimestamp() == ProjectionUtils.CONTACTS_SIM) {
      final Bitmap topLeftSimIcon = photoHolder.getContactsSimIcon();
      if (topLeftSimIcon != null) {
        drawTopLeftBitmap(topLeftSimIcon, canvas);
      }
    }
  }

  /**
   * Creates a bitmap that draws a bitmap of the caller drawable.
   *
   * @param width  the desired width of the bitmap.
   * @param height the desired height of the bitmap.
   * @return the newly generated bitmap.
   */
  public Bitmap createBitmap(int width, int height) {
    // Changes this drawable's bounds to the bitmap size before drawing, so later draws use these
    // bounds.
    final Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    setBounds(0, 0, width, height);
    draw(new Canvas(b));
    return b;
  }

  /**
   * Returns the bounds to be used for this this icon, given the bounds of the drawable as a whole.
   *
   * @param scale  scale factor for how large the icon should be within the drawable
   * @param offset the offset (percentage) to move the icon in the drawable
   */
  public final Rect getTypeIconBounds(float scale, float offset) {
    // The rectangle is measured from 0, not from the bounds' left and top. For 100×100 in
    // left-to-right layouts it is 40..100 wide and 0..60 tall; in right-to-left layouts it is
    // 0..60 wide. When padded, it is 20..80 tall.
    final Rect iconBounds = copyBounds();
    final boolean isRtl = LocaleTextUtils.isRTL();
    int left = (int) (iconBounds.width() * 0.4);
    int right = iconBounds.width();
    int top = 0;
    int bottom = (int) (iconBounds.height() * 0.60);
    if (isRtl) {
      // In RTL the icon sits at the left edge
      right = (int) (iconBounds.width() * 0.60);
      left = 0;
    }
    if (padded) {
      top = (int) (iconBounds.height() * 0.2);
      bottom = (int) (iconBounds.height() * 0.8);
    }
    iconBounds.set(left, top, right, bottom);
    return iconBounds;
  }

  @Override
  public void getOutline(Outline outline) {
    if (isCircular) {
      // Matches the shape drawTile fills, so shadows and clipping follow the tile.
      outline.setOval(getBounds());
    } else {
      outline.setRect(getBounds());
    }
    outline.setAlpha(1.0f);
  }

  public final Drawable getTypeIcon() {
    // Values other than 1, 2 and 7 fall through to the missed-call icon. The icon may be null when
    // the theme icons were not loaded.
    switch (iconType) {
      case 1:
      case 7:
        return incomingIcon;
      case 2:
        return outgoingIcon;
      case 3:
      case 6:
      default:
        return missedIcon;
    }
  }

  public final Drawable getDrawableForType(int contactType) {
    switch (contactType) {
      // Voicemail
      case 3:
        // Writes the shared scale field, so later letter tiles from this instance are also drawn
        // at 0.7.
        scale = 0.7f;
        return voicemailIcon;
      // Business
      case 2:
        scale = 0.7f;
        return businessIcon;
      // Reported spam
      case 5:
        scale = 0.7f;
        return reportIcon;
      // Group
      case 6:
        scale = 0.7f;
        return groupIcon;
      case 8:
        return contactGroupIcon;
      default:
        return defaultContactIcon;
    }
  }

  /**
   * Returns the bounds to be used for the letter tile, given the bounds of the drawable as a
   * whole.
   */
  public final Rect getCenteredIconBounds(float scale, float offset) {
    final Rect iconBounds = copyBounds();
    // Half-width of the square icon. For a 100×100 tile at scale 1 it is 31, giving 19..81; at 0.7
    // it is 22. An offset of 0.1 moves it down 10px.
    int offsetFromEdge = (int)
        (scale * Math.min(iconBounds.width(), iconBounds.height()) / 3.16);
    iconBounds.set(iconBounds.centerX() - offsetFromEdge,
        (int) (iconBounds.centerY() - offsetFromEdge + iconBounds.height() * offset),
        iconBounds.centerX() + offsetFromEdge,
        (int) (iconBounds.centerY() + offsetFromEdge + offset * iconBounds.height()));
    return iconBounds;
  }

  /**
   * Spam returns its own colour first. Voicemail, business and empty identifiers come next, so
   * types 7 and 8 reach the gray only with a non-empty identifier. Other types hash the identifier
   * into the palette, e.g. a hash of 1234 with 8 colours gives index 2, so the same key always
   * gets the same colour.
   */
  public final int getTileColor(String identifier) {
    // Reported spam
    if (contactType == 5) {
      return spamBackgroundColor;
    }
    final int numColors = colors.length();
    // Voicemail, business and empty identifiers use the default color
    if (contactType == 3
        || contactType == 2
        || TextUtils.isEmpty(identifier)) {
      return defaultColor;
    } else if (contactType == 7 || contactType == 8) {
      return context.getResources().getColor(R.color.os_gray_solid_primary_color);
    }
    int color = Math.abs(identifier.hashCode()) % numColors;
    return colors.getColor(color, defaultColor);
  }

  /**
   * Finalizes the configuration of the drawable: sets the shape, the contact type, and the
   * letter and color of the tile.
   *
   * @param contactType The type of contact for this tile
   */
  public LetterTileDrawable setContactInfo(
      @Nullable String lookupKey,
      @Nullable String displayName,
      @Shape int shape,
      @ContactType int contactType) {
    // The shape is applied before the early return, so even a skipped update changes it.
    setCircular(shape == 1);

    // For ordinary contacts, an unchanged lookup key, or no key and no name, keeps the current
    // letter and colour instead of working them out again.
    if (contactType == 1 && ((displayName == null && lookupKey == null)
        || (lookupKey != null && lookupKey.equals(this.contactId)))) {
      return this;
    }
    contactId = lookupKey;
    setContactType(contactType);
    if (contactType != 1) {
      // Both values are null, so there is no letter. The colour is the spam colour for type 5 and
      // the default otherwise, because a null identifier is checked as empty before the gray case.
      setLetterAndColor(null, null);
    } else if (displayName != null) {
      // setLetterAndColor takes the letter from its first argument and the colour from its second,
      // so here the letter comes from lookupKey and the colour from displayName.
      setLetterAndColor(lookupKey, displayName);
    } else {
      setLetterAndColor(lookupKey, lookupKey);
    }
    return this;
  }

  public final LetterTileDrawable setContactType(int contactType) {
    this.contactType = contactType;
    return this;
  }

  public LetterTileDrawable setCircular(boolean flag) {
    isCircular = flag;
    return this;
  }

  public final LetterTileDrawable setLetterAndColor(String displayName, String lookupKey) {
    // Cleared first, so a name without a leading letter never keeps the previous letter.
    letter = null;
    if (!TextUtils.isEmpty(displayName) && isLetter(displayName.charAt(0))) {
      letter = Character.toUpperCase(displayName.charAt(0));
    }
    tileColor = getTileColor(lookupKey);
    return this;
  }

  public LetterTileDrawable setVerticalOffset(float offset) {
    // The offset is multiplied by the tile height, so ±0.5 moves the content at most half a tile.
    Assert.checkArgument(offset >= -0.5f && offset <= 0.5f); // Make sure we keep the tile on drawable
    verticalOffset = offset;
    return this;
  }

  public void setPhotoListener(ContactThumbnailLoader.PhotoRequest request) {
    photoHolder.updateSimInfo(request);
  }

  public LetterTileDrawable setScale(float scale) {
    this.scale = scale;
    return this;
  }

  @Override
  public void setAlpha(int alpha) {
    // Only the tile paint changes; badgePaint and the icon drawables keep their own alpha and
    // filter.
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }

  @SuppressLint("WrongConstant")
  public static int getContactType(boolean isVoiceMail, boolean isSpam, boolean isBusiness,
      int presentation, boolean isGroup) {
    // The order sets priority: voicemail beats spam, spam beats business, and so on, with 1 as the
    // plain-contact fallback.
    if (isVoiceMail) {
      return 3;
    } else if (isSpam) {
      return 5;
    } else if (isBusiness) {
      return 2;
    } else if (presentation == 2) {
      return 4;
    } else if (isGroup) {
      return 6;
    } else {
      return 1;
    }
  }

  @Override
  public int getOpacity() {
    // A circle leaves the corners unpainted, so the circular form must report itself as
    // translucent.
    return isCircular ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
  }

  /**
   * The shape of the letter tile
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Shape {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface ContactType {
  }
}
