/*
 * Declares protobuf read accessors for a transcription id and estimated wait seconds, each with a
 * presence check.
 */
package unnamed;

public interface TranscriptionStatusOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getTranscriptionId();

  com.google.protobuf.ByteString
      getTranscriptionIdBytes();

  boolean hasTranscriptionId();

  boolean hasEstimatedWaitSecs();

  long getEstimatedWaitSecs();
}
