/*
 * Renders timed text cues. render takes decoded subtitles from a CueDecoder, moves through their
 * event times as playback advances, publishes cue lists to a CueOutput, and feeds source samples
 * into the decoder. Cues reach the output through a Handler on the given Looper, or directly when
 * no Looper was given. A stream change while a decoder exists does not replace it at once:
 * reinitState steps through 1 and 2 so the old decoder drains first, and then replaceDecoder
 * builds a new one from streamFormat.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.Collections;
import java.util.List;

public final class TextRenderer extends RendererBase implements Handler.Callback {
   public SubtitleBuffer currentSubtitle;
   public final CueDecoderFactory decoderFactory;
   public CueDecoder decoder;
   public final FormatHolder formatHolder;
   public boolean inputEnded;
   public TimedInputBuffer nextInputBuffer;
   public final CueOutput output;
   @Nullable
   public final Handler outputHandler;
   public boolean outputEnded;
   public SubtitleBuffer nextSubtitle;
   /**
    * 0 means no switch is pending. 1 means the next input buffer is flagged and queued as the last
    * for the old decoder. 2 means input feeding stops until an end-of-stream output arrives, after
    * which the decoder is replaced.
    */
   public int reinitState;
   public Format streamFormat;
   /**
    * Index of the next event of currentSubtitle not yet passed, or -1 after the subtitle buffers
    * are released.
    */
   public int nextIndex;

   @Override
   public int getFormatSupport(Format format) {
      // Returns 4 or 2 when the factory can decode the format, depending on
      // RendererBase.supportsDrm. Returns 1 when MimeTypeUtils.isText accepts the format's o
      // value, and 0 otherwise.
      int support;
      if (this.decoderFactory.supportsFormat(format)) {
         if (RendererBase.supportsDrm(null, format.r)) {
            support = 4;
         } else {
            support = 2;
         }
      } else if (MimeTypeUtils.isText(format.o)) {
         support = 1;
      } else {
         support = 0;
      }

      return support;
   }

   @Override
   public boolean isEnded() {
      return this.outputEnded;
   }

   public final void clearOutput() {
      this.updateOutput(Collections.<Cue>emptyList());
   }

   /**
    * Long.MAX_VALUE means no further events. render relies on it both to stop advancing and to
    * tell that the current subtitle is used up.
    */
   public final long getNextEventTime() {
      long eventTime;
      if (this.nextIndex != -1 && this.nextIndex < this.currentSubtitle.getEventCount()) {
         eventTime = this.currentSubtitle.getEventTime(this.nextIndex);
      } else {
         eventTime = Long.MAX_VALUE;
      }

      return eventTime;
   }

   public final void invokeOutput(List<Cue> cues) {
      this.output.onCues(cues);
   }

   /**
    * Resetting nextIndex to -1 keeps getNextEventTime from reading a released subtitle.
    */
   public final void releaseSubtitleBuffers() {
      this.nextInputBuffer = null;
      this.nextIndex = -1;
      SubtitleBuffer subtitle = this.currentSubtitle;
      if (subtitle != null) {
         subtitle.release();
         this.currentSubtitle = null;
      }

      subtitle = this.nextSubtitle;
      if (subtitle != null) {
         subtitle.release();
         this.nextSubtitle = null;
      }

   }

   /**
    * Requires a decoder to exist; it also cancels any pending switch by setting reinitState back
    * to 0.
    */
   public final void releaseDecoder() {
      this.releaseSubtitleBuffers();
      this.decoder.release();
      this.decoder = null;
      this.reinitState = 0;
   }

   public final void replaceDecoder() {
      this.releaseDecoder();
      this.decoder = this.decoderFactory.createDecoder(this.streamFormat);
   }

   public final void updateOutput(List<Cue> cues) {
      Handler handler = this.outputHandler;
      if (handler != null) {
         // Message code 0 carries the cue list, and handleMessage delivers it on the looper's
         // thread.
         handler.obtainMessage(0, cues).sendToTarget();
      } else {
         this.invokeOutput(cues);
      }

   }

   public TextRenderer(CueOutput output, @Nullable Looper looper) {
      this(output, looper, CueDecoderFactory.DEFAULT);
   }

   public TextRenderer(CueOutput output, @Nullable Looper looper, CueDecoderFactory decoderFactory) {
      super(3);
      this.output = Checks.checkNotNull(output);
      Handler handler;
      if (looper == null) {
         handler = null;
      } else {
         handler = BuildInfo.createHandler(looper, this);
      }

      this.outputHandler = handler;
      this.decoderFactory = decoderFactory;
      this.formatHolder = new FormatHolder();
   }

   @Override
   public boolean handleMessage(Message message) {
      if (message.what == 0) {
         this.invokeOutput((List)message.obj);
         return true;
      } else {
         throw new IllegalStateException();
      }
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
      if (!this.outputEnded) {
         // A decoded subtitle is fetched only when none is waiting, so at most one pending buffer
         // is held.
         if (this.nextSubtitle == null) {
            this.decoder.setPosition(positionUs);

            try {
               this.nextSubtitle = this.decoder.dequeueOutput();
            } catch (SubtitleDecoderException e) {
               throw ExoPlaybackException.a(e, this.getRendererIndex());
            }
         }

         // Unless getState() returns 2, render stops here after prefetching.
         if (this.getState() != 2) {
            return;
         }

         boolean textChanged;
         if (this.currentSubtitle != null) {
            textChanged = false;
            // Steps past every event at or before positionUs. With events at 0, 100 and 200,
            // nextIndex 1 and position 250, it advances to 3, where the event time becomes
            // Long.MAX_VALUE.
            for(long nextEventTime = this.getNextEventTime(); nextEventTime <= positionUs; textChanged = true) {
               ++this.nextIndex;
               nextEventTime = this.getNextEventTime();
            }
         } else {
            textChanged = false;
         }

         DecoderOutputBuffer pending = this.nextSubtitle;
         if (pending != null) {
            if (pending.isEndOfStream()) {
               // End of stream is handled only once the current subtitle has no events left and
               // nothing changed in this pass, so its last cues are shown first.
               if (!textChanged && this.getNextEventTime() == Long.MAX_VALUE) {
                  if (this.reinitState == 2) {
                     this.replaceDecoder();
                  } else {
                     this.releaseSubtitleBuffers();
                     this.outputEnded = true;
                  }
               }
            } else if (this.nextSubtitle.timeUs <= positionUs) {
               SubtitleBuffer previous = this.currentSubtitle;
               if (previous != null) {
                  previous.release();
               }

               this.currentSubtitle = this.nextSubtitle;
               this.nextSubtitle = null;
               // Event tracking restarts at the index that getNextEventIndex gives for positionUs.
               this.nextIndex = this.currentSubtitle.getNextEventIndex(positionUs);
               textChanged = true;
            }
         }

         if (textChanged) {
            this.updateOutput(this.currentSubtitle.getCues(positionUs));
         }

         if (this.reinitState != 2) {
            while(true) {
               try {
                  if (this.inputEnded) {
                     return;
                  }

                  if (this.nextInputBuffer == null) {
                     TimedInputBuffer inputBuffer = this.decoder.dequeueInput();
                     this.nextInputBuffer = inputBuffer;
                     if (inputBuffer == null) {
                        return;
                     }
                  }

                  // This buffer is queued without reading source data, and feeding then stops
                  // until the old decoder drains.
                  if (this.reinitState == 1) {
                     this.nextInputBuffer.addFlag(4);
                     this.decoder.queueInput(this.nextInputBuffer);
                     this.nextInputBuffer = null;
                     this.reinitState = 2;
                     return;
                  }

                  // A result of -4 queues the filled buffer and reads again, -3 ends this pass,
                  // and any other result loops again with the same buffer.
                  int result = this.readSource(this.formatHolder, this.nextInputBuffer, false);
                  if (result == -4) {
                     // An end-of-stream buffer is still queued, and the next iteration then
                     // returns at the inputEnded check.
                     if (this.nextInputBuffer.isEndOfStream()) {
                        this.inputEnded = true;
                     } else {
                        TimedInputBuffer inputBuffer = this.nextInputBuffer;
                        inputBuffer.timeUs = this.formatHolder.format.s;
                        inputBuffer.flip();
                     }

                     this.decoder.queueInput(this.nextInputBuffer);
                     this.nextInputBuffer = null;
                     continue;
                  }

                  if (result == -3) {
                     return;
                  }
               } catch (SubtitleDecoderException e) {
                  throw ExoPlaybackException.a(e, this.getRendererIndex());
               }
            }
         }
      }
   }

   @Override
   public void resetPosition(long positionUs, boolean joining) {
      this.clearOutput();
      this.inputEnded = false;
      this.outputEnded = false;
      // A pending switch is completed here by building a new decoder instead of flushing the old
      // one.
      if (this.reinitState != 0) {
         this.replaceDecoder();
      } else {
         this.releaseSubtitleBuffers();
         this.decoder.flush();
      }

   }

   @Override
   public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
      this.streamFormat = formats[0];
      // The existing decoder keeps running so the old stream drains, and render calls
      // replaceDecoder later.
      if (this.decoder != null) {
         this.reinitState = 1;
      } else {
         this.decoder = this.decoderFactory.createDecoder(this.streamFormat);
      }

   }

   @Override
   public void resetRenderer() {
      this.streamFormat = null;
      this.clearOutput();
      this.releaseDecoder();
   }
}
