package com.torvavo.ai.model;

/** One line of the call's conversation as sent to the LLM: who said it and what. */
public class Dialog {
  private String name;
  private String content;

  public Dialog(String name, String content) {
    this.name = name;
    this.content = content;
  }

  public Dialog(ASRModel asrModel) {
    this(asrModel.name, asrModel.getOri_text());
  }
}
