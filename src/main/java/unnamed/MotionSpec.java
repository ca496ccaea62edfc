/*
 * Gathers per-property animation data from Android animators. Each ObjectAnimator adds its value
 * holders and a MotionTiming, both keyed by its property name in two maps. A spec is built from an
 * animator resource, a styled attribute pointing at one, or a list of animators. Loading a
 * resource flattens an AnimatorSet into its direct children. Equality, hashing and total duration
 * read only the timings map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

import androidx.annotation.AnimatorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

public class MotionSpec {
    /**
     * Keyed by property name, so a later animator for the same property replaces the earlier
     * entry. A null value counts as absent for hasTiming.
     */
    public final SimpleArrayMap<String, MotionTiming> timings = new SimpleArrayMap<>();
    public final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValuesHolders = new SimpleArrayMap<>();

    /**
     * Any animator other than an ObjectAnimator throws IllegalArgumentException. Through
     * createFromResource that exception is caught and becomes null, while callers of
     * createFromAnimators see it directly.
     */
    public static void addAnimator(@NonNull MotionSpec motionSpec, Animator animator) {
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            motionSpec.setPropertyValuesHolders(objectAnimator.getPropertyName(), objectAnimator.getValues());
            motionSpec.setTiming(objectAnimator.getPropertyName(), MotionTiming.createFromAnimator(objectAnimator));
            return;
        }
        throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
    }

    @Nullable
    public static MotionSpec createFromAttributes(@NonNull Context context, @NonNull TypedArray typedArray, @StyleableRes int i) {
        int resourceId;
        // A missing attribute and a resource id of 0 both give null without calling the inflater.
        if (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0) {
            return null;
        }
        return createFromResource(context, resourceId);
    }

    @Nullable
    public static MotionSpec createFromResource(@NonNull Context context, @AnimatorRes int i) {
        try {
            Animator animatorLoadAnimator = AnimatorInflater.loadAnimator(context, i);
            // Only the set's direct children are taken. A nested AnimatorSet child reaches
            // addAnimator and is rejected, which makes the whole load return null.
            if (animatorLoadAnimator instanceof AnimatorSet) {
                return createFromAnimators(((AnimatorSet) animatorLoadAnimator).getChildAnimations());
            }
            if (animatorLoadAnimator != null) {
                ArrayList<Animator> arrayList = new ArrayList<>();
                arrayList.add(animatorLoadAnimator);
                return createFromAnimators(arrayList);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Can't load animation resource ID #0x");
            sb.append(Integer.toHexString(i));
            Log.w("MotionSpec", sb.toString(), e);
        }
        return null;
    }

    @NonNull
    public static MotionSpec createFromAnimators(@NonNull List<Animator> list) {
        MotionSpec motionSpec = new MotionSpec();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            addAnimator(motionSpec, list.get(i));
        }
        return motionSpec;
    }

    public MotionTiming getTiming(String str) {
        if (hasTiming(str)) {
            return this.timings.get(str);
        }
        // Throws both for unknown names and for names whose timing was set to null, since
        // hasTiming tests for a non-null value.
        throw new IllegalArgumentException();
    }

    @Override
    public boolean equals(Object o) {
        // propertyValuesHolders is ignored, which keeps equals consistent with hashCode; two specs
        // with the same timings are equal even if their value holders differ.
        return this == o || ((o instanceof MotionSpec) && this.timings.equals(((MotionSpec) o).timings));
    }

    public long getTotalDuration() {
        int size = this.timings.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            MotionTiming motionTimingValueAt = this.timings.valueAt(i);
            // The result is the largest c() + d() over all timings, or 0 when there are none. For
            // example, timings of 100 + 200 and 0 + 250 give 300.
            j = Math.max(j, motionTimingValueAt.c() + motionTimingValueAt.d());
        }
        return j;
    }

    public boolean hasTiming(String str) {
        return this.timings.get(str) != null;
    }

    public void setPropertyValuesHolders(String str, PropertyValuesHolder[] propertyValuesHolderArr) {
        this.propertyValuesHolders.put(str, propertyValuesHolderArr);
    }

    @Override
    public int hashCode() {
        return this.timings.hashCode();
    }

    public void setTiming(String str, @Nullable MotionTiming motionTiming) {
        this.timings.put(str, motionTiming);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(getClass().getName());
        sb.append('{');
        // The identity hash tells apart instances that are equal by timings.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" timings: ");
        sb.append(this.timings);
        sb.append("}\n");
        return sb.toString();
    }
}
