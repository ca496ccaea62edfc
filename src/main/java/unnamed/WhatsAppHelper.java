package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a WhatsApp chat with a number. */
public final class WhatsAppHelper {
  public static final String PACKAGE_WHATSAPP = "com.whatsapp";
  public static final String PACKAGE_WHATSAPP_BUSINESS = "com.whatsapp.w4b";

  private WhatsAppHelper() {}

  public static void launch(Context context, String number, String packageName) {
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://api.whatsapp.com/send?phone=" + Uri.encode(number)));
    intent.setPackage(packageName);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
