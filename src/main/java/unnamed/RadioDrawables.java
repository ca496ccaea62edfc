package unnamed;

import android.graphics.drawable.StateListDrawable;

/** The drawables of an OS radio button: the state list it shows and its two animated states. */
public class RadioDrawables {
    private StateListDrawable stateListDrawable;
    private AnimatedRadioState checkedDrawable;
    private AnimatedRadioState normalDrawable;

    public StateListDrawable getStateListDrawable() {
        return stateListDrawable;
    }

    public void setStateListDrawable(StateListDrawable stateListDrawable) {
        this.stateListDrawable = stateListDrawable;
    }

    public AnimatedRadioState getCheckedDrawable() {
        return checkedDrawable;
    }

    public void setCheckedDrawable(AnimatedRadioState checkedDrawable) {
        this.checkedDrawable = checkedDrawable;
    }

    public AnimatedRadioState getNormalDrawable() {
        return normalDrawable;
    }

    public void setNormalDrawable(AnimatedRadioState normalDrawable) {
        this.normalDrawable = normalDrawable;
    }
}
