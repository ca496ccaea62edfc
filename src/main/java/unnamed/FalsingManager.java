package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the proximity sensor while the answer screen is started, so that touches made with the
 * screen covered (in a pocket) can be told from real ones.
 */
public class FalsingManager implements SensorEventListener {

  private final SensorManager sensorManager;
  private boolean proximityNear;

  public FalsingManager(Context context) {
    sensorManager = context.getSystemService(SensorManager.class);
  }

  public void register() {
    Sensor proximity =
        sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    if (proximity != null) {
      sensorManager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_GAME);
    }
  }

  public void unregister() {
    if (sensorManager != null) {
      sensorManager.unregisterListener(this);
    }
    proximityNear = false;
  }

  public boolean isProximityNear() {
    return proximityNear;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    proximityNear = event.values[0] < event.sensor.getMaximumRange();
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
