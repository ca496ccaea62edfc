/*
 * Logs messages behind a shared minimum level, prefixing each with the file, line and method of a
 * stack frame chosen by stackDepth. Each level method checks logLevel against the matching Log
 * constant and skips empty messages before calling print. disableLogging sets logLevel above every
 * constant, so every one of those checks then fails. isLoggable defers to Android's Log and
 * ignores logLevel.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class DebugLogger {
  public static int stackDepth = 4;
  public static volatile int logLevel = Log.VERBOSE;

  public static void print(int logLevel, String tag, String msg) {
    StackTraceElement[] traces = Thread.currentThread().getStackTrace();
    // stackDepth picks the frame that is reported, so adding or removing a call between the caller
    // and print shifts which frame appears.
    final String file = traces[stackDepth].getFileName();
    final String method = traces[stackDepth].getMethodName();
    final int line = traces[stackDepth].getLineNumber();
    final String methodName = method.substring(0, 1).toUpperCase() + method.substring(1);
    final String prefix = "[ (" + file + ":" + line + ")#" + methodName + " ] ";
    switch(logLevel){
      case Log.ERROR:
        Log.e(tag, prefix + msg);
    }
  }

  public static void error(String tag, String msg) {
    if (logLevel <= Log.ERROR) {
      if(!TextUtils.isEmpty(msg)){
        print(Log.ERROR, tag, msg);
      }
    }
  }

  public static void warn(String tag, String msg) {
    if (logLevel <= Log.WARN) {
      if(!TextUtils.isEmpty(msg)){
        print(Log.WARN, tag, msg);
      }
    }
  }

  public static void info(String tag, String msg) {
    if (logLevel <= Log.INFO) {
        if(!TextUtils.isEmpty(msg)){
            print(Log.INFO, tag, msg);
        }
    }
  }

  public static void debug(String tag, String msg) {
    if (logLevel <= Log.DEBUG) {
      if(!TextUtils.isEmpty(msg)){
          print(Log.DEBUG, tag, msg);
      }
    }
  }

  public static void verbose(String tag, String msg) {
    if (logLevel <= Log.VERBOSE) {
        if(!TextUtils.isEmpty(msg)){
            print(Log.VERBOSE, tag, msg);
        }
    }
  }

  public static boolean isLoggable(String tag, int level) {
    return Log.isLoggable(tag, level);
  }

  public static void disableLogging() {
    logLevel = Integer.MAX_VALUE;
  }

}
