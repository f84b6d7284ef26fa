package com.mobile.auth.y;

import com.mobile.auth.gatewayauth.ExceptionReporter;

public class SdkLog {
  private static boolean debugEnabled;

  /**
   * Builds the message only while the static flag debugEnabled is true.
   */
  public static void debug(String str) {
    try {
      if (debugEnabled) {
        // The message is built but never output.
        String message = "5.1.0AR02B0701 " + str;
      }
    } catch (Throwable throwable) {
      // If reporting the throwable itself throws, that second throwable is reported once
      // more. A third one propagates.
      try {
        ExceptionReporter.report(throwable);
      } catch (Throwable throwable2) {
        ExceptionReporter.report(throwable2);
      }
    }
  }

  public static void log(String str) {
    try {
      // The message is built but never output.
      String message = "5.1.0AR02B0701 " + str;
    } catch (Throwable throwable) {
      try {
        ExceptionReporter.report(throwable);
      } catch (Throwable throwable2) {
        ExceptionReporter.report(throwable2);
      }
    }
  }
}
