/*
 * Record for a generated note: summary text, ASR text, title, recording path, a cut-off flag, and
 * fixed source, version and audio id values. Both constructors build the uuid from the call id
 * plus a random UUID, so two notes for the same call still get distinct ids. The nested Summary
 * pairs one line of text with a to-do flag.
 */
package com.torvavo.ai.note;

import java.util.UUID;

public class Note {

  private String summary;
  private String asr;
  private String from;
  private String title;
  private String recordPath;
  private String uuid;
  private boolean cutOffStatus;
  private String version;
  private String audioId;
  /**
   * Defaults that both constructors stamp into every new note. Setters can later replace version
   * and audioId, but from has no setter.
   */
  private static final String VERSION = "1.0";
  private static final String FROM = "dialer";
  private static final String AUDIO_ID_FORMAT = "-1";

  /**
   * A standalone value type: Note stores its summary as a String and holds no Summary instances.
   */
  public static class Summary {
    private String text;
    private boolean isTodo;

    public Summary(String text, boolean isTodo) {
      this.text = text;
      this.isTodo = isTodo;
    }

    public String getText() {
      return text;
    }

    public boolean isTodo() {
      return isTodo;
    }

    public void setText(String text) {
      this.text = text;
    }

    public void setTodo(boolean todo) {
      isTodo = todo;
    }

    @Override
    public String toString() {
      return "Summary{" + "text='" + text + '\'' + ", isTodo=" + isTodo + '}';
    }
  }

  /**
   * Example: callId "42" gives a uuid of dialer_42_ followed by a random UUID.
   */
  public Note(
      String summary,
      String asr,
      String title,
      String recordPath,
      boolean cutOffStatus,
      String callId) {
    this.summary = summary;
    this.asr = asr;
    this.title = title;
    this.recordPath = recordPath;
    this.uuid = FROM + "_" + callId + "_" + UUID.randomUUID().toString();
    this.cutOffStatus = cutOffStatus;
    this.from = FROM;
    this.version = VERSION;
    this.audioId = AUDIO_ID_FORMAT;
  }

  /**
   * The caller supplies the full prefix, including any separator. Prefix "x_" with callId "42"
   * gives x_42_ followed by a random UUID, whereas the first constructor inserts the underscore
   * itself. A null callId is appended as the text null.
   */
  public Note(
      String prefix,
      String summary,
      String asr,
      String title,
      String recordPath,
      boolean cutOffStatus,
      String callId) {
    this.summary = summary;
    this.asr = asr;
    this.title = title;
    this.recordPath = recordPath;
    this.uuid = prefix + callId + "_" + UUID.randomUUID().toString();
    this.cutOffStatus = cutOffStatus;
    this.from = FROM;
    this.version = VERSION;
    this.audioId = AUDIO_ID_FORMAT;
  }

  public String getAsr() {
    return asr;
  }

  public String getAudioId() {
    return audioId;
  }

  public String getFrom() {
    return from;
  }

  public String getRecordPath() {
    return recordPath;
  }

  public String getSummary() {
    return summary;
  }

  public String getTitle() {
    return title;
  }

  public String getUuid() {
    return uuid;
  }

  public String getVersion() {
    return version;
  }

  public boolean isCutOffStatus() {
    return cutOffStatus;
  }

  public void setAsr(String asr) {
    this.asr = asr;
  }

  public void setAudioId(String audioId) {
    this.audioId = audioId;
  }

  public void setCutOffStatus(boolean cutOffStatus) {
    this.cutOffStatus = cutOffStatus;
  }

  public void setRecordPath(String recordPath) {
    this.recordPath = recordPath;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * Includes every field, so the full summary and ASR text appear in the returned string.
   */
  @Override
  public String toString() {
    return "Note{"
        + "summary='"
        + summary
        + '\''
        + ", asr='"
        + asr
        + '\''
        + ", from='"
        + from
        + '\''
        + ", title='"
        + title
        + '\''
        + ", recordPath='"
        + recordPath
        + '\''
        + ", uuid='"
        + uuid
        + '\''
        + ", cutOffStatus="
        + cutOffStatus
        + ", version='"
        + version
        + '\''
        + ", audioId='"
        + audioId
        + '\''
        + '}';
  }
}
