/*
 * Protobuf read accessors, for a transcription message or its builder: the transcript as text or
 * bytes, a status, and presence checks.
 */
package unnamed;

import com.google.internal.communications.voicemailtranscription.v1.TranscriptionStatus;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TranscriptionOrBuilder extends MessageLiteOrBuilder {
   boolean hasTranscript();

   String getTranscript();

   ByteString getTranscriptBytes();

   boolean hasStatus();

   TranscriptionStatus getStatus();
}
