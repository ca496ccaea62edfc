package unnamed;

import android.content.Context;

/** Builds the DeviceCommand developer command. */
public final class DeviceCommandFactory {
  private DeviceCommandFactory() {}

  public static DeviceCommand create(Context context) {
    return new DeviceCommand(context);
  }
}
