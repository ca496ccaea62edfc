/*
 * Plain data holder for a call's conversation: the caller name, the master name and the list of
 * Dialog entries. All three are set and read through getters and setters with no validation.
 */
package com.torvavo.ai.model;

import java.util.List;

/** The whole conversation in the call. */
public class Conversation {
  private String callerName;
  private String masterName;
  private List<Dialog> dialogList;

  public Conversation() {
  }

  public String getCallerName() {
    return callerName;
  }

  public List<Dialog> getDialogList() {
    return dialogList;
  }

  public String getMasterName() {
    return masterName;
  }

  public void setCallerName(String callerName) {
    this.callerName = callerName;
  }

  public void setDialogList(List<Dialog> dialogList) {
    this.dialogList = dialogList;
  }

  public void setMasterName(String masterName) {
    this.masterName = masterName;
  }
}
