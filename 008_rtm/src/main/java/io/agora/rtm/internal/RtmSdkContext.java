/*
 * Abstract context that supplies directories and device details, plus a static native library name
 * and reflection helpers that map raw integer codes to enum constants. swigValueToEnumSafe calls
 * the class's static swigToEnum(int), and swigValueToStringSafe builds on it to return the
 * constant's name.
 */
package io.agora.rtm.internal;

import io.agora.common.Logging;

import java.lang.reflect.Method;

public abstract class RtmSdkContext {
    private static String libraryName = "agora_rtm_sdk";

    public static String getLibraryName() {
        return libraryName;
    }

    /**
     * Static, so a change is seen by every later caller of getLibraryName in the process.
     */
    public static void setLibraryName(String libraryName) {
        RtmSdkContext.libraryName = libraryName;
    }


    public abstract String getPluginDir();

    public abstract String getConfigDir();

    public abstract String getDataDir();

    public abstract String getDeviceId();

    public abstract String getDeviceInfo();

    public abstract String getSystemInfo();

    public static String swigValueToStringSafe(int value, Class<?> swigClazz) {
        String msg = "";

        try {
            // failures are logged and yield an empty string
            Object errValue = swigValueToEnumSafe(value, swigClazz);
            if (errValue != null) {
                msg = errValue.toString();
            }
        } catch (Exception ex) {
            Logging.e("RTM_EXCEPTION", ex.getMessage());
        }

        return msg;
    }

    /**
     * For example, RtmChannelImpl passes a join() return code together with
     * JOIN_CHANNEL_ERR.class. It gets back either the matching constant or null, which it replaces
     * with a default failure code.
     */
    public static <T> T swigValueToEnumSafe(int value, Class<T> swigClazz) {
        T errValue = null;

        try {
            // look up the generated swigToEnum factory by reflection; failures are logged and yield null
            Method swigToEnumMethod = swigClazz.getMethod("swigToEnum", int.class);
            errValue = (T) swigToEnumMethod.invoke(null, value);
        } catch (Exception ex) {
            Logging.e("RTM_EXCEPTION", ex.getMessage());
        }

        return errValue;
    }
}
