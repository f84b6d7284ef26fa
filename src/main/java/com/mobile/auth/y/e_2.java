package com.mobile.auth.y;

import com.mobile.auth.gatewayauth.a_2;

public class e_2 {
  private static boolean a;

  /**
   * Builds the message only while the static flag a is true.
   */
  public static void a(String str) {
    try {
      if (a) {
        // The message is built but never output.
        String message = "5.1.0AR02B0701 " + str;
      }
    } catch (Throwable throwable) {
      // If passing the throwable to a_2.a itself throws, that second throwable goes to a_2.a once
      // more. A third one propagates.
      try {
        a_2.a(throwable);
      } catch (Throwable throwable2) {
        a_2.a(throwable2);
      }
    }
  }

  public static void b(String str) {
    try {
      // The message is built but never output.
      String message = "5.1.0AR02B0701 " + str;
    } catch (Throwable throwable) {
      try {
        a_2.a(throwable);
      } catch (Throwable throwable2) {
        a_2.a(throwable2);
      }
    }
  }
}
