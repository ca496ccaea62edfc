package unnamed;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.telecom.PhoneAccountHandle;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

/**
 * Sends OMTP messages as visual voicemail SMS. This is an abstract base class; subclasses build the
 * individual messages.
 */
@TargetApi(VERSION_CODES.O)
public abstract class OmtpMessageSender {

  public final Context context;
  public final PhoneAccountHandle phoneAccountHandle;
  public final String destinationNumber;
  /**
   * Passed as the data SMS port on every send.
   */
  public final short port;

  /**
   * @param context Used to send message through telephony framework.
   * @param phoneAccountHandle {@link PhoneAccountHandle} of the account this sender is sending
   *     message with
   * @param port The OMTP data SMS port number.
   * @param destination The OMTP data SMS destination number.
   */
  public OmtpMessageSender(
      Context context, PhoneAccountHandle phoneAccountHandle, short port, String destination) {
    this.context = context;
    this.phoneAccountHandle = phoneAccountHandle;
    this.port = port;
    this.destinationNumber = destination;
  }

  /**
   * Appends a key value pair to the message string.
   *
   * @param sb The message string.
   * @param key The key to add.
   * @param value The value to add.
   */
  public void appendField(StringBuilder sb, String key, Object value) {
    // No separator is written, so callers must add delimiters between fields. Example: key "a" and
    // value 1 append "a=1". A null value appends "null".
    sb.append(key).append("=").append(value);
  }

  /**
   * Sends a visual voicemail SMS through the phone account of this sender.
   *
   * @param message The SMS message body.
   */
  public void sendSms(String message, PendingIntent sentIntent) {
    // The full message body and destination are logged at warn level.
    SwitchableLogger.warn(
        "OmtpMessageSender", String.format("Sending sms '%s' to %s:%d", message, destinationNumber,
            port));
    // The TelephonyManager is scoped to this sender's phone account, so the SMS goes out on that
    // account. sentIntent may be null. Both calls need API 26, matching @TargetApi(O).
    context
        .getSystemService(TelephonyManager.class)
        .createForPhoneAccountHandle(phoneAccountHandle)
        .sendVisualVoicemailSms(destinationNumber, port, message, sentIntent);
  }

  /**
   * Send an OMTP activation message.
   *
   * @param sentIntent {@link PendingIntent} to use when sending the SMS. From this we can get the
   *     result of the send.
   */
  public abstract void sendActivation(@Nullable PendingIntent sentIntent);

  /**
   * Send an OMTP deactivation message.
   *
   * @param sentIntent {@link PendingIntent} to use when sending the SMS. From this we can get the
   *     result of the send.
   */
  public abstract void sendDeactivation(@Nullable PendingIntent sentIntent);

  /**
   * Query the status of OMTP.
   *
   * @param sentIntent {@link PendingIntent} to use when sending the SMS. From this we can get the
   *     result of the send.
   */
  public abstract void sendStatusQuery(@Nullable PendingIntent sentIntent);
}
