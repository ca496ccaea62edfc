/*
 * Mutable holder for one speech recognition entry: the original text, its translation, an integer
 * state and an elapsed-realtime timestamp. These are exposed both as public fields and through
 * matching getters and setters.
 */
package com.torvavo.ai.model;

public class ASRModel {
  public long elapsedRealtime;
  public int state;
  public String name;
  public String ori_text;
  public String trans_text;

  public ASRModel() {}

  public long getElapsedRealtime() {
    return elapsedRealtime;
  }

  public String getOri_text() {
    return ori_text;
  }

  public int getState() {
    return state;
  }

  public String getTrans_text() {
    return trans_text;
  }

  public void setElapsedRealtime(long elapsedRealtime) {
    this.elapsedRealtime = elapsedRealtime;
  }

  public void setOri_text(String ori_text) {
    this.ori_text = ori_text;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setTrans_text(String trans_text) {
    this.trans_text = trans_text;
  }
}
