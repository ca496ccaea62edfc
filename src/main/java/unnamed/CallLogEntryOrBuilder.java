package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the protobuf lite call log message and its builder. Each has* method tells
 * an unset field apart from one set to its default. The matching getter returns the default when
 * the field is unset: 0 for numbers, "" for strings. The *Bytes methods return the UTF-8 encoding
 * of the same string field. isRead, callType and transcriptionState are ints, so any state mapping
 * lives outside this interface.
 */
public interface CallLogEntryOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * @return Whether the id field is set.
   */
  boolean hasId();
  /**
   * @return The id.
   */
  long getId();

  /**
   * @return Whether the number field is set.
   */
  boolean hasNumber();
  /**
   * @return The number.
   */
  PhoneNumberMessage getNumber();

  /**
   * @return Whether the timestamp field is set.
   */
  boolean hasTimestamp();
  /**
   * @return The timestamp.
   */
  long getTimestamp();

  /**
   * @return Whether the duration field is set.
   */
  boolean hasDuration();
  /**
   * @return The duration.
   */
  long getDuration();

  /**
   * @return Whether the callType field is set.
   */
  boolean hasCallType();
  /**
   * @return The callType.
   */
  int getCallType();

  /**
   * @return Whether the isRead field is set.
   */
  boolean hasIsRead();
  /**
   * @return The isRead.
   */
  int getIsRead();

  /**
   * @return Whether the formattedNumber field is set.
   */
  boolean hasFormattedNumber();
  /**
   * @return The formattedNumber.
   */
  String getFormattedNumber();
  /**
   * @return The bytes for formattedNumber.
   */
  ByteString
      getFormattedNumberBytes();

  /**
   * @return Whether the voicemailUri field is set.
   */
  boolean hasVoicemailUri();
  /**
   * @return The voicemailUri.
   */
  String getVoicemailUri();
  /**
   * @return The bytes for voicemailUri.
   */
  ByteString
      getVoicemailUriBytes();

  /**
   * @return Whether the transcription field is set.
   */
  boolean hasTranscription();
  /**
   * @return The transcription.
   */
  String getTranscription();
  /**
   * @return The bytes for transcription.
   */
  ByteString
      getTranscriptionBytes();

  /**
   * @return Whether the geocodedLocation field is set.
   */
  boolean hasGeocodedLocation();
  /**
   * @return The geocodedLocation.
   */
  String getGeocodedLocation();
  /**
   * @return The bytes for geocodedLocation.
   */
  ByteString
      getGeocodedLocationBytes();

  /**
   * @return Whether the phoneAccountId field is set.
   */
  boolean hasPhoneAccountId();
  /**
   * @return The phoneAccountId.
   */
  String getPhoneAccountId();
  /**
   * @return The bytes for phoneAccountId.
   */
  ByteString
      getPhoneAccountIdBytes();

  /**
   * @return Whether the phoneAccountComponentName field is set.
   */
  boolean hasPhoneAccountComponentName();
  /**
   * @return The phoneAccountComponentName.
   */
  String getPhoneAccountComponentName();
  /**
   * @return The bytes for phoneAccountComponentName.
   */
  ByteString
      getPhoneAccountComponentNameBytes();

  /**
   * @return Whether the transcriptionState field is set.
   */
  boolean hasTranscriptionState();
  /**
   * @return The transcriptionState.
   */
  int getTranscriptionState();

  /**
   * @return Whether the numberAttributes field is set.
   */
  boolean hasNumberAttributes();
  /**
   * @return The numberAttributes.
   */
  CachedContactInfo getNumberAttributes();
}
