package unnamed;


/** One step run before a call is placed (see PhonePermissionPreCallCheck). */
public interface PreCallCheck {
  void onPreCall(CallIntentHost callIntentHost);
}
