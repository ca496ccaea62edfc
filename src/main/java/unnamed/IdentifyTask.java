package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torbedex.identifynum.sdk.MyBundleManager;
import com.torbedex.identifynum.sdk.Scene;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

/**
 * The caller-ID lookup of the number shown on the contact detail screen: a LiveData that carries
 * the caller-ID engine's answer (MyBundleManager.query) for the number, with the call it came
 * from (type, duration, date). start() hands each answer to a callback as well.
 */
public class IdentifyTask extends MutableLiveData<IdentifyNumResult> {

    /** Gets the lookup's answers; may be called on any thread. */
    public interface Callback {
        void onResult(IdentifyNumResult result);
    }

    public String number;
    /** The last answer, or one handed in by the screen that opened the detail. */
    public IdentifyNumResult result;
    private final int callType;
    private final long duration;
    private final long date;
    private LiveData<IdentifyNumResult> source;
    private Observer<IdentifyNumResult> sourceObserver;

    public IdentifyTask(String number, int callType, long duration, long date) {
        this.number = number;
        this.callType = callType;
        this.duration = duration;
        this.date = date;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Queries the engine for the number (main thread); a running query is dropped first. The
     * answers reach this LiveData's observers and the callback until cancel().
     */
    public void start(Context context, Callback callback) {
        cancel(context);
        source = MyBundleManager.INSTANCE.query(
                new Query(number, Scene.CallDetail.ordinal(), callType, duration, date));
        sourceObserver = answer -> {
            result = answer;
            setValue(answer);
            if (callback != null) {
                callback.onResult(answer);
            }
        };
        source.observeForever(sourceObserver);
    }

    public void cancel(Context context) {
        if (source != null) {
            source.removeObserver(sourceObserver);
            source = null;
            sourceObserver = null;
        }
    }
}
