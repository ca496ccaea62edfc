/*
 * Holds fixed values for shared settings as static constants: a sample rate, a VAD frame period
 * and two model file paths on external storage.
 */
package com.syteno.baselib.base;

import org.jetbrains.annotations.NotNull;

public final class BaseConfig {
  @NotNull
  public static final BaseConfig INSTANCE = new BaseConfig();

  public static final int SAMPLE_RATE = 16000;
  public static final int VAD_FRAME_PERIOD = 60;

  // Asr model path
  @NotNull
  public static final String MODEL_PATH_ASR = "/sdcard/models/asr";

  // Translation model path
  @NotNull
  public static final String MODEL_PATH_TRANS = "/sdcard/models/no_backup.zip";

  /**
   * Private so that INSTANCE stays the only object of this class.
   */
  private BaseConfig(){}

}
