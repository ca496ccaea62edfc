/*
 * Talks to an external summary service through ApiRequest on a fixed channel and API name.
 * generateSummaryNote first asks the media scanner to index a file. In the scan callback it then
 * asks the service asynchronously to build a summary note, and on success posts an EventBus
 * string. The two permission checks call the service synchronously. A shared static isFirstTime
 * flag limits each failure path to one delayed retry, until a successful permission check sets it
 * again.
 */
package com.torvavo.ai.note;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.transsion.apiinvoke.invoke.ApiRequest;
import com.transsion.apiinvoke.invoke.ApiResponse;

import unnamed.Analytics;
import unnamed.AppInfo;
import unnamed.AppLogger;

public class NoteManager {
  private static final String TAG = "NoteManager";
  /**
   * Non-final statics. The note request reads them through getChannelId and getApiName, while the
   * permission checks read them directly.
   */
  private static String CHANNEL_ID = "RecordSummaryChannel";
  private static String API_NAME = "SummaryApiService";

  /**
   * Shared by generateSummaryNote and noteHasPermission, so a retry used on one path also uses up
   * the other's until the flag is reset.
   */
  private static boolean isFirstTime = true;

  public static void generateSummaryNote(Context context, String filePath) {
    AppLogger.i(TAG, "generateSummaryNote filePath :" + filePath);
    MediaScannerConnection.scanFile(
        context,
        new String[] {filePath},
        null,
        new MediaScannerConnection.OnScanCompletedListener() {
          @Override
          public void onScanCompleted(String path, Uri uri) {
            AppLogger.i("ExternalStorage", "Scanned " + path);
            AppLogger.i("ExternalStorage", "-> uri=" + uri);
            // Built inside the scan callback, so the service is asked only after the media scanner
            // has handled the file.
            ApiRequest request =
                new ApiRequest.Builder()
                    .channel(getChannelId())
                    .apiName(getApiName())
                    .addParameter(filePath)
                    .apiMethod("generateSummaryNote")
                    .build();
            request.invokeAsync(
                (data) -> {
                  // Success sends an analytics exposure event with type 2 and posts the string
                  // query_summary_data on the default EventBus.
                  if (data.isSuccess()) {
                    Analytics.sendEvent(AppInfo.baseEventId, "notification_summary_result_exposure", Pair.create("type", "2"));
                    AppLogger.i(TAG, "SummaryApiService success");
                    EventBus.getDefault().post("query_summary_data");
                  } else {
                    // On failure, generation is retried once after 500 ms while isFirstTime is true.
                    // The flag is cleared before posting; a successful noteHasPermission re-arms it.
                    if (isFirstTime()) {
                      isFirstTime = false;
                      new Handler(Looper.getMainLooper())
                          .postDelayed(
                              new Runnable() {
                                @Override
                                public void run() {
                                  generateSummaryNote(context, filePath);
                                }
                              },
                              500);
                    }
                    AppLogger.i(TAG, "SummaryApiService" + " failed " + data.errorMsg);
                  }
                });
          }
        });
  }

  /**
   * Blocks on a synchronous invoke and returns true only when the result text is exactly "true".
   * It also returns true when the call itself fails.
   */
  public static boolean noteHasNotificationPermission() {
    ApiRequest request =
            new ApiRequest.Builder()
                    .channel(CHANNEL_ID)
                    .apiName(API_NAME)
                    .apiMethod("checkNotificationPermission")
                    .build();
    ApiResponse response = request.invoke();
    if (response.isSuccess()) {
      AppLogger.i(
              TAG, "checkNotificationPermission" + " success " + response.getResultData().getValue().toString());
      String value = response.getResultData().getValue().toString();
      return "true".equals(value);
    } else {
      AppLogger.i(TAG,  "checkAllFilePermission" + " failed " + response.errorMsg);
      return true;
    }
  }

  /**
   * Synchronous like noteHasNotificationPermission, but a failed call returns false instead of
   * true.
   */
  public static boolean noteHasPermission() {
    ApiRequest request =
        new ApiRequest.Builder()
            .channel(CHANNEL_ID)
            .apiName(API_NAME)
            .apiMethod("checkAllFilePermission")
            .build();
    ApiResponse response = request.invoke();
    if (response.isSuccess()) {
      // A successful call re-arms the one-shot retry for both this method and generateSummaryNote.
      isFirstTime = true;
      AppLogger.i(
          TAG, "checkAllFilePermission" + " success " + response.getResultData().getValue().toString());
      String value = response.getResultData().getValue().toString();
      return "true".equals(value);
    } else {
      AppLogger.i(TAG,  "checkAllFilePermission" + " failed " + response.errorMsg);
      final boolean[] result = {false};
      if (isFirstTime()) {
        isFirstTime = false;
        new Handler(Looper.getMainLooper())
            .postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    result[0] = noteHasPermission();
                  }
                },
                800);
      }
      return result[0];
    }
  }

  public static String getApiName() {
    return API_NAME;
  }

  public static String getChannelId() {
    return CHANNEL_ID;
  }

  public static boolean isFirstTime() {
    return isFirstTime;
  }
}
