/*
 * Gathers an event name, a channel id and Bundle parameters into a TrackData, then hands them to
 * the AthenaEventManager for that channel. The usual order is to construct the event, add bundles
 * through withParams, then call send.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.transsion.athena.data.TrackData;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class TrackEvent {
    public long channel;
    public String eventName;
    public final TrackData data;

    /**
     * @param eventName 埋点事件名称
     * @param channel 渠道id
     */
    @Deprecated
    public TrackEvent(String eventName, long channel) {
        this.channel = channel;
        this.eventName = eventName;
        data = new TrackData();
    }

    public TrackEvent(String eventName, int channel){
        this.channel = channel;
        this.eventName = eventName;
        data = new TrackData();
    }

    /**
     * A null bundle is skipped, so that key is left out of the data.
     */
    public final void putBundle(String key, Bundle value) {
        if (value != null) {
            data.add(key, value);
        }
    }

    /**
     * Returns this so that the call can be chained straight into send.
     */
    public TrackEvent withParams(Bundle eParam, Bundle ext){
        putBundle("eparam",eParam);
        putBundle("ext",ext);
        return this;
    }

    /**
     * Looks up the manager by channel and passes that channel again with the event.
     */
    public void send(){
        AthenaEventManager.getInstance(channel).track(eventName,data,channel);
    }
}
