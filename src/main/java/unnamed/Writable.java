package unnamed;

import com.android.voicemail.impl.mail.MessagingException;

import java.io.IOException;
import java.io.OutputStream;

/** Content that can be written out to a stream. */
public interface Writable {
  /**
   * Write out the content.
   *
   * @param out Stream to write the content to.
   */
  void writeTo(OutputStream out) throws IOException, MessagingException;
}
