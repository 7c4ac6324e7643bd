/*
 * Routes log calls to one of two native-backed loggers chosen once at class load: the RTC logger
 * if its native libraries initialize, otherwise the RTM standalone logger. Tagged methods map to
 * numeric levels and go through log, while untagged ones forward directly. If neither library
 * loads, every call does nothing.
 */
package io.agora.common;

import android.util.Log;

import io.agora.rtc.internal.RtcEngineImpl;
import io.agora.rtm.internal.RtmClientImpl;

public class Logging {
  private static boolean isRtcLogAvail = false;
  private static boolean isRtmLogAvail = false;

  /**
   * Level codes passed unchanged to the selected backend's log method.
   */
  private static final int LOG_DEBUG = 0x0800;
  private static final int LOG_INFO = 0x0001;
  private static final int LOG_WARN = 0x0002;
  private static final int LOG_ERROR = 0x0004;

  static {
    // Any Throwable, including linkage errors, is swallowed so class loading never fails, and the
    // flag stays false.
    try {
      isRtcLogAvail = RtcEngineImpl.initializeNativeLibs();
    } catch (Throwable t) {
    }
    // RTM is tried only when RTC failed, so at most one flag is ever true.
    if (!isRtcLogAvail) {
      try {
        isRtmLogAvail = RtmClientImpl.initializeRtmStandaloneLib();
      } catch (Throwable t) {
      }
    }
  }

  /**
   * RTC wins when available; with neither flag set the message is silently dropped.
   */
  public static void log(int level, String tag, String msg) {
    if (isRtcLogAvail) {
      io.agora.rtc.internal.Logging.log(level, tag, msg);
    } else if (isRtmLogAvail) {
      io.agora.rtm.internal.Logging.log(level, tag, msg);
    }
  }

  public static void d(String msg) {
    if (isRtcLogAvail) {
      io.agora.rtc.internal.Logging.d(msg);
    } else if (isRtmLogAvail) {
      io.agora.rtm.internal.Logging.d(msg);
    }
  }

  public static void i(String msg) {
    if (isRtcLogAvail) {
      io.agora.rtc.internal.Logging.i(msg);
    } else if (isRtmLogAvail) {
      io.agora.rtm.internal.Logging.i(msg);
    }
  }

  public static void e(String msg) {
    if (isRtcLogAvail) {
      io.agora.rtc.internal.Logging.e(msg);
    } else if (isRtmLogAvail) {
      io.agora.rtm.internal.Logging.e(msg);
    }
  }

  public static void w(String msg) {
    if (isRtcLogAvail) {
      io.agora.rtc.internal.Logging.w(msg);
    } else if (isRtmLogAvail) {
      io.agora.rtm.internal.Logging.w(msg);
    }
  }

  public static void d(String tag, String msg) {
    log(LOG_DEBUG, tag, msg);
  }

  public static void i(String tag, String msg) {
    log(LOG_INFO, tag, msg);
  }

  public static void e(String tag, String msg) {
    log(LOG_ERROR, tag, msg);
  }

  public static void w(String tag, String msg) {
    log(LOG_WARN, tag, msg);
  }
  
  /**
   * Writes three separate error entries: the message, the exception summary, then the full stack
   * trace. A null e throws NullPointerException at e.toString().
   */
  public static void e(String tag, String msg, Throwable e) {
    log(LOG_ERROR, tag, msg);
    log(LOG_ERROR, tag, e.toString());
    log(LOG_ERROR, tag, Log.getStackTraceString(e));
  }
}
