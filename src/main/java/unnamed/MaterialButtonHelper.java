/*
 * Builds and maintains a button's layered background from three shapes: a tinted shape layer with
 * the configured stroke, a transparent shape layer whose stroke shows only while checked, and a
 * ripple masked to the same shape, all wrapped in an inset. loadFromAttributes runs first: it
 * reads the styled values, adds the insets to the button padding, and either builds this
 * background or, when an explicit background was given, hands the tint to the button and marks the
 * background as overwritten. Later setters store the value and then either patch the existing
 * layers in place, found by fixed positions through getShapeDrawable, or rebuild everything
 * through updateBackground.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R$attr;
import com.google.android.material.R$styleable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * 负责创建和更新 MaterialButton 的背景、描边与内边距的辅助类。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper
{
    /**
     * Selects the background structure; createBackground, getShapeDrawable and setRippleColor must
     * all agree on it because they read layers by position.
     */
    @ChecksSdkIntAtLeast(api = 21)
    public static final boolean USE_RIPPLE_DRAWABLE = true;
    public static final boolean USE_LEGACY_PADDING = false;

    /**
     * Insets in pixels, applied around the background by wrapWithInset and added to the button
     * padding; top and bottom can change later through updatePadding.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    /**
     * While true, the transparent ripple-side layer draws its stroke in the theme's colorSurface
     * instead of transparent.
     */
    public boolean checked = false;
    @Nullable
    public PorterDuff.Mode tintMode;
    @Nullable
    public ColorStateList backgroundTint;
    @Nullable
    public ColorStateList strokeColor;
    @Nullable
    public ColorStateList rippleColor;
    @Nullable
    public Drawable rippleMask;
    /**
     * Outer drawable from the latest createBackground, the RippleDrawable itself on the ripple
     * path; null until a background is built, which makes every layer getter return null.
     */
    public LayerDrawable layerDrawable;
    public boolean checkable;
    public int elevation;
    /**
     * Set once an explicit background attribute is seen; from then on updatePadding no longer
     * rebuilds the background.
     */
    public boolean backgroundOverwritten = false;
    public final MaterialButton button;
    /**
     * Tells setCornerRadius whether cornerRadius holds a value that was actually applied to the
     * shape.
     */
    public boolean cornerRadiusSet = false;
    public boolean toggleCheckedStateOnClick = true;

    @NonNull
    public ShapeAppearanceModel shapeAppearance;

    public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearance)
    {
        this.button = button;
        this.shapeAppearance = shapeAppearance;

    }

    /**
     * Always restrokes, even when the checked state is unchanged.
     */
    public void setChecked(boolean checked)
    {
        this.checked = checked;
        updateTint();
    }

    /**
     * The comparison is by reference, so a distinct but equal ColorStateList still triggers
     * updateTint.
     */
    public void setStrokeColor(@Nullable ColorStateList strokeColor)
    {
        if (this.strokeColor != strokeColor)
        {
            this.strokeColor = strokeColor;
            updateTint();
        }
    }

    public void setStrokeWidth(int strokeWidth)
    {
        if (this.strokeWidth != strokeWidth)
        {
            this.strokeWidth = strokeWidth;
            updateTint();
        }
    }

    /**
     * Tints the existing button layer in place; before a background exists only the field changes,
     * and createBackground applies it later.
     */
    public void setBackgroundTintList(@Nullable ColorStateList backgroundTint)
    {
        if (this.backgroundTint != backgroundTint)
        {
            this.backgroundTint = backgroundTint;
            if (getMaterialShapeDrawable() != null)
            {
                DrawableCompat.setTintList(getMaterialShapeDrawable(), this.backgroundTint);
            }
        }
    }

    /**
     * A null mode is stored but never pushed to the drawable, so the drawable keeps its previous
     * mode.
     */
    public void setBackgroundTintMode(@Nullable PorterDuff.Mode tintMode)
    {
        if (this.tintMode != tintMode)
        {
            this.tintMode = tintMode;
            if (getMaterialShapeDrawable() != null && this.tintMode != null)
            {
                DrawableCompat.setTintMode(getMaterialShapeDrawable(), this.tintMode);
            }
        }
    }

    public void setToggleCheckedStateOnClick(boolean toggleCheckedStateOnClick)
    {
        this.toggleCheckedStateOnClick = toggleCheckedStateOnClick;
    }

    /**
     * Shifts top and bottom padding by the change in inset so content keeps its distance from the
     * visible background. Example: inset top 6 becoming 10 with padding top 20 gives 20 + 10 - 6 =
     * 24.
     */
    public final void updatePadding(@Dimension int top, @Dimension int bottom)
    {
        int initialPaddingStart = ViewCompat.getPaddingStart(button);
        int initialPaddingTop = button.getPaddingTop();
        int initialPaddingEnd = ViewCompat.getPaddingEnd(button);
        int initialPaddingBottom = button.getPaddingBottom();

        int initialInsetTop, initialInsetBPattom;
        initialInsetTop = insetTop;
        initialInsetBPattom = insetBottom;
        // The new insets must be stored before the rebuild so that wrapWithInset picks them up.
        insetBottom = bottom;
        insetTop = top;
        if (!backgroundOverwritten)
        {
            updateBackground();
        }

        ViewCompat.setPaddingRelative(
                button,
                initialPaddingStart,
                initialPaddingTop + top - initialInsetTop,
                initialPaddingEnd,
                initialPaddingBottom + bottom - initialInsetBPattom);
    }

    /**
     * Replaces the whole background from the current fields, so any earlier in-place tint, stroke
     * or shape patches are rebuilt rather than kept.
     */
    public final void updateBackground()
    {
        button.setInternalBackground(createBackground());

        MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable();
        if (materialShapeDrawable != null)
        {
            materialShapeDrawable.Y(elevation);
            // Sync the drawable state with the button's current drawable state.
            materialShapeDrawable.setState(button.getDrawableState());
        }
    }

    public final void setShapeAppearanceInternal(@NonNull ShapeAppearanceModel shapeAppearanceModel)
    {
        if (USE_LEGACY_PADDING && !backgroundOverwritten)
        {
            int initialPaddingStart = ViewCompat.getPaddingStart(button);
            int initialPaddingTop = button.getPaddingTop();
            int initialPaddingEnd = ViewCompat.getPaddingEnd(button);
            int initialPaddingBottom = button.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(
                    button, initialPaddingStart, initialPaddingTop, initialPaddingEnd, initialPaddingBottom);
        } else
        {
            // Patches the shape of each existing layer in place, skipping any that is absent, so
            // tint, stroke and ripple state survive.
            if (getMaterialShapeDrawable() != null)
            {
                getMaterialShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getRippleMaterialShapeDrawable() != null)
            {
                getRippleMaterialShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getStrokeDrawable() != null)
            {
                getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
            }
        }
    }

    /**
     * Updates strokes without rebuilding; the ripple-side layer is only touched when the button
     * layer exists.
     */
    public final void updateTint()
    {
        MaterialShapeDrawable buttonDrawable = getMaterialShapeDrawable();
        MaterialShapeDrawable rippleDrawable = getRippleMaterialShapeDrawable();
        if (buttonDrawable != null)
        {
            buttonDrawable.setStroke(strokeWidth, strokeColor);
            if (rippleDrawable != null)
            {
                rippleDrawable.setStroke(
                        strokeWidth, checked ? ThemeColors.getColor(button, R$attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }


    /**
     * Reads all four insets from the fields at call time, so they must be set before the
     * background is built.
     */
    @NonNull
    public final InsetDrawable wrapWithInset(Drawable background)
    {
        return new InsetDrawable(background, insetLeft, insetTop, insetRight, insetBottom);
    }

    /**
     * Each call makes new drawables and reassigns rippleMask and layerDrawable, so any reference
     * held to older layers stops affecting what is drawn.
     */
    public final Drawable createBackground()
    {
        MaterialShapeDrawable buttonDrawable = new MaterialShapeDrawable(shapeAppearance);
        buttonDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(buttonDrawable, backgroundTint);
        if (tintMode != null)
        {
            DrawableCompat.setTintMode(buttonDrawable, tintMode);
        }
        buttonDrawable.setStroke(strokeWidth, strokeColor);

        MaterialShapeDrawable rippleDrawable = new MaterialShapeDrawable(shapeAppearance);
        // This layer is fully transparent, so only its stroke can show, and then only while
        // checked.
        rippleDrawable.setTint(Color.TRANSPARENT);
        rippleDrawable.setStroke(
                strokeWidth, checked ? ThemeColors.getColor(button, R$attr.colorSurface) : Color.TRANSPARENT);

        if (USE_RIPPLE_DRAWABLE)
        {
            MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearance);
            rippleMask = maskDrawable;
            DrawableCompat.setTint(rippleMask, -1);
            // Inside the inset, the LayerDrawable holds the ripple-side layer at index 0 and the
            // button layer at index 1; getShapeDrawable relies on this order.
            layerDrawable =
                    new RippleDrawable(
                            RippleColorHelper.sanitizeRippleColor(rippleColor),
                            wrapWithInset(new LayerDrawable(new Drawable[]{rippleDrawable, buttonDrawable})),
                            rippleMask);
            return layerDrawable;
        } else
        {
            // On this path the mask layer sits third and draws the ripple itself, and the inset
            // wraps the stack from outside, so layerDrawable is not the inset.
            CompatRippleDrawable materialRippleDrawable = new CompatRippleDrawable(shapeAppearance);
            rippleMask = materialRippleDrawable;
            DrawableCompat.setTintList(
                    rippleMask,
                    RippleColorHelper.sanitizeRippleColor(rippleColor));
            layerDrawable =
                    new LayerDrawable(new Drawable[]{rippleDrawable, buttonDrawable, rippleMask});
            return wrapWithInset(layerDrawable);
        }
    }

    public int getCornerRadius()
    {
        return cornerRadius;
    }

    public int getInsetBottom()
    {
        return insetBottom;
    }

    public int getInsetTop()
    {
        return insetTop;
    }

    /**
     * Returns layer 2 when the outer drawable has more than two layers and layer 1 when it has
     * exactly two, cast to ShapeableLayer; with fewer, or before any background exists, it returns
     * null.
     */
    @Nullable
    public ShapeableLayer getStrokeDrawable()
    {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
        {
            if (layerDrawable.getNumberOfLayers() > 2)
            {
                return (ShapeableLayer) layerDrawable.getDrawable(2);
            } else
            {
                return (ShapeableLayer) layerDrawable.getDrawable(1);
            }
        } else
        {
            return null;
        }
    }

    @Nullable
    public MaterialShapeDrawable getMaterialShapeDrawable()
    {
        return getShapeDrawable(false);
    }

    /**
     * On the ripple path, layer 0 of the RippleDrawable is the InsetDrawable, whose inner
     * LayerDrawable yields index 0 for the ripple-side layer and index 1 for the button layer. On
     * the other path both sit directly in layerDrawable.
     */
    @Nullable
    public final MaterialShapeDrawable getShapeDrawable(boolean forRippleDrawable)
    {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0)
        {
            if (USE_RIPPLE_DRAWABLE)
            {
                return (MaterialShapeDrawable)
                        ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
                                .getDrawable(forRippleDrawable ? 0 : 1);
            } else
            {
                return (MaterialShapeDrawable) layerDrawable.getDrawable(forRippleDrawable ? 0 : 1);
            }
        } else
        {
            return null;
        }
    }

    @Nullable
    public ColorStateList getRippleColor()
    {
        return rippleColor;
    }

    @NonNull
    public ShapeAppearanceModel getShapeAppearanceModel()
    {
        return shapeAppearance;
    }

    @Nullable
    public ColorStateList getStrokeColor()
    {
        return strokeColor;
    }

    public int getStrokeWidth()
    {
        return strokeWidth;
    }

    public ColorStateList getBackgroundTintList()
    {
        return backgroundTint;
    }

    public PorterDuff.Mode getBackgroundTintMode()
    {
        return tintMode;
    }

    @Nullable
    public final MaterialShapeDrawable getRippleMaterialShapeDrawable()
    {
        return getShapeDrawable(true);
    }

    public boolean isBackgroundOverwritten()
    {
        return backgroundOverwritten;
    }

    public boolean isCheckable()
    {
        return checkable;
    }

    public boolean isToggleCheckedStateOnClick()
    {
        return toggleCheckedStateOnClick;
    }

    /**
     * Reads every styled value before building anything, because the background is created from
     * these fields.
     */
    public void loadFromAttributes(@NonNull TypedArray attributes)
    {
        insetLeft = attributes.getDimensionPixelOffset(R$styleable.MaterialButton_android_insetLeft, 0);
        insetRight = attributes.getDimensionPixelOffset(R$styleable.MaterialButton_android_insetRight, 0);
        insetTop = attributes.getDimensionPixelOffset(R$styleable.MaterialButton_android_insetTop, 0);
        insetBottom = attributes.getDimensionPixelOffset(R$styleable.MaterialButton_android_insetBottom, 0);

        // The radius is applied only when the attribute is present, so the shape passed to the
        // constructor keeps its own corners otherwise.
        if (attributes.hasValue(R$styleable.MaterialButton_cornerRadius))
        {
            cornerRadius = attributes.getDimensionPixelSize(R$styleable.MaterialButton_cornerRadius, -1);
            setShapeAppearance(shapeAppearance.withCornerSize(cornerRadius));
            cornerRadiusSet = true;
        }

        strokeWidth =
                attributes.getDimensionPixelSize(R$styleable.MaterialButton_strokeWidth, 0);
        // SRC_IN is passed as the fallback mode for a missing attribute, read as -1.
        tintMode = ViewHelper.parseTintMode(attributes.getInt(R$styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        backgroundTint = AttrResolver.getColorStateList(button.getContext(), attributes, R$styleable.MaterialButton_backgroundTint);
        strokeColor =
                AttrResolver.getColorStateList(button.getContext(), attributes, R$styleable.MaterialButton_strokeColor);
        rippleColor =
                AttrResolver.getColorStateList(button.getContext(), attributes, R$styleable.MaterialButton_rippleColor);
        checkable = attributes.getBoolean(R$styleable.MaterialButton_android_checkable, false);
        elevation = attributes.getDimensionPixelSize(R$styleable.MaterialButton_elevation, 0);
        toggleCheckedStateOnClick = attributes.getBoolean(R$styleable.MaterialButton_toggleCheckedStateOnClick, true);

        // Padding is captured before the background is installed and then increased by the insets.
        // Example: padding top 8 with inset top 6 becomes 14.
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();

        // With an explicit background no shape layers are built here, so the layer getters keep
        // returning null.
        if (attributes.hasValue(R$styleable.MaterialButton_android_background))
        {
            setBackgroundData();
        } else
        {
            updateBackground();
        }

        ViewCompat.setPaddingRelative(
                button,
                paddingStart + insetLeft,
                paddingTop + insetTop,
                paddingEnd + insetRight,
                paddingBottom + insetBottom);
    }

    /**
     * Sets one solid color on the button layer, replacing its tint list; no-op before a background
     * exists.
     */
    public void setTint2(int color)
    {
        if (getMaterialShapeDrawable() != null)
        {
            getMaterialShapeDrawable().setTint(color);
        }
    }

    /**
     * Forwards the stored tint to the button's own support tint, since the shape layers that would
     * carry it are not used.
     */
    public void setBackgroundData()
    {
        backgroundOverwritten = true;
        button.setSupportBackgroundTintList(backgroundTint);
        button.setSupportBackgroundTintMode(tintMode);
    }

    public void setCheckable(boolean checkable)
    {
        this.checkable = checkable;
    }

    /**
     * The first call always applies, even a value equal to the stored default 0; later calls apply
     * only when the radius changes.
     */
    public void setCornerRadius(int cornerRadius)
    {
        if (!cornerRadiusSet || this.cornerRadius != cornerRadius)
        {
            this.cornerRadius = cornerRadius;
            cornerRadiusSet = true;
            setShapeAppearance(shapeAppearance.withCornerSize(cornerRadius));
        }
    }

    /**
     * Keeps the current top inset and recomputes padding through updatePadding.
     */
    public void setInsetBottom(@Dimension int bottom)
    {
        updatePadding(this.insetTop, bottom);
    }

    /**
     * Keeps the current bottom inset and recomputes padding through updatePadding.
     */
    public void setInsetTop(@Dimension int top)
    {
        updatePadding(top, this.insetBottom);
    }

    /**
     * Recolors the live ripple in place, and only when the installed background has the type this
     * path built; otherwise only the field changes.
     */
    public void setRippleColor(@Nullable ColorStateList rippleColor)
    {
        if (this.rippleColor != rippleColor)
        {
            this.rippleColor = rippleColor;
            if (USE_RIPPLE_DRAWABLE && button.getBackground() instanceof RippleDrawable)
            {
                ((RippleDrawable) button.getBackground()).setColor(RippleColorHelper.sanitizeRippleColor(rippleColor));
            } else if (!USE_RIPPLE_DRAWABLE && button.getBackground() instanceof CompatRippleDrawable)
            {
                ((CompatRippleDrawable) button.getBackground()).setTintList(RippleColorHelper.sanitizeRippleColor(rippleColor));
            }
        }
    }

    /**
     * Stores the model first, so later rebuilds use it, then patches the existing layers.
     */
    public void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance)
    {
        this.shapeAppearance = shapeAppearance;
        setShapeAppearanceInternal(shapeAppearance);
    }
}
