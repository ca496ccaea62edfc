/*
 * Data object that Gson maps to and from JSON through the SerializedName key on each field. It
 * carries a scene type and name, content text, an integer state, done and cut-off flags, an error
 * code and message, and a task id. The constructor sets every field, and each field also has a
 * getter and a setter.
 */
package com.torvavo.ai.model;

import com.google.gson.annotations.SerializedName;

public class LLMData {

    /**
     * Each SerializedName value equals its field name, so renaming a Java field while keeping its
     * annotation leaves the JSON key unchanged.
     */
    @SerializedName("cutOffStatus")
    private boolean cutOffStatus;

    @SerializedName("sceneType")
    private int sceneType;
    @SerializedName("sceneName")
    private String sceneName;
    @SerializedName("content")
    private String content;
    @SerializedName("state")
    private int state;
    @SerializedName("done")
    private boolean done;
    @SerializedName("errorCode")
    private int errorCode;
    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("taskId")
    private String taskId;


    /**
     * The parameter order differs from the field order: cutOffStatus comes sixth, after done.
     * Callers passing the two booleans by position must follow this signature, because swapping
     * them still compiles.
     */
    public LLMData(int sceneType, String sceneName, String content, int state, boolean done, boolean cutOffStatus,
                   int errorCode, String errorMessage, String taskId) {
        this.sceneType = sceneType;
        this.sceneName = sceneName;
        this.content = content;
        this.state = state;
        this.done = done;
        this.cutOffStatus = cutOffStatus;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.taskId = taskId;
    }

    public String getContent() {
        return content;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getState() {
        return state;
    }

    public String getTaskId() {
        return taskId;
    }


    public boolean isCutOffStatus() {
        return cutOffStatus;
    }

  public void setCutOffStatus(boolean cutOffStatus) {
    this.cutOffStatus = cutOffStatus;
  }

    public boolean isDone() {
        return done;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
