package unnamed;

import android.content.Context;

import com.android.incallui.InCallPresenter;
import com.transsion.flamboyant.FoldableDeviceManager;

/** The in-call screen's fold switches: enabled on a foldable device (its large inner screen). */
public class SwitchSettings {

    /** The device type FoldableDeviceManager reports for a foldable (as FoldStateManager checks). */
    private static final int DEVICE_TYPE_FOLDABLE = 17;

    private static SwitchSettings instance;

    public boolean enabled;
    /** The hinge reads unfolded (FoldDialogListener keeps it from the hinge-angle sensor). */
    public boolean unfolded;

    private SwitchSettings(Context context) {
        enabled = context != null
                && FoldableDeviceManager.get(context).getDeviceType() == DEVICE_TYPE_FOLDABLE;
    }

    public static synchronized SwitchSettings getInstance() {
        if (instance == null) {
            instance = new SwitchSettings(InCallPresenter.getInstance().getContext());
        }
        return instance;
    }
}
