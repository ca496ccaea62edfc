package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.telecom.CallAudioState;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.sh.smart.caller.R;

/**
 * The audio-route picker shown from the speaker button while Bluetooth is around: one entry per
 * route telecom offers, the current one selected.
 */
public class AudioRoutePopup {

  /** Told which route the user picked. */
  public interface AudioRoutePopupListener {
    void onAudioRouteSelected(int audioRoute);
  }

  private static final int[][] ROUTES = {
    {CallAudioState.ROUTE_BLUETOOTH, R.string.incall_content_description_bluetooth},
    {CallAudioState.ROUTE_SPEAKER, R.string.incall_content_description_speaker},
    {CallAudioState.ROUTE_WIRED_HEADSET, R.string.incall_content_description_headset},
    {CallAudioState.ROUTE_EARPIECE, R.string.incall_content_description_earpiece},
  };

  private final AudioRoutePopupListener listener;
  private final LinearLayout routeList;
  public final PopupWindow popupWindow;

  public AudioRoutePopup(Context context, AudioRoutePopupListener listener) {
    this.listener = listener;
    routeList = new LinearLayout(context);
    routeList.setOrientation(LinearLayout.VERTICAL);
    popupWindow = new PopupWindow(routeList, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
  }

  /** Lists the routes of this state; the entry's view id is its route. */
  public void setAudioState(CallAudioState audioState) {
    routeList.removeAllViews();
    for (int[] route : ROUTES) {
      if ((audioState.getSupportedRouteMask() & route[0]) != route[0]) {
        continue;
      }
      TextView entry = new TextView(routeList.getContext());
      entry.setId(route[0]);
      entry.setText(route[1]);
      entry.setPadding(48, 32, 48, 32);
      entry.setSelected(audioState.getRoute() == route[0]);
      entry.setTextColor(entry.isSelected() ? Color.rgb(0x15, 0x65, 0xC0) : Color.BLACK);
      entry.setOnClickListener(v -> {
        listener.onAudioRouteSelected(v.getId());
        dismiss();
      });
      routeList.addView(entry);
    }
  }

  public void showAt(View parent, float x, float y) {
    popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, (int) x, (int) y);
  }

  public void dismiss() {
    if (popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }
}
