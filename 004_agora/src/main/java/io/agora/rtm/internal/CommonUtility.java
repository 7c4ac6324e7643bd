/*
 * Collects device and network state for the native RTM layer and pushes changes to it. The
 * constructor registers a phone-state listener and a connectivity broadcast receiver against a
 * weakly held Context. getNetworkInfo builds a MediaNetworkInfo from permissions, cached local
 * addresses, DNS servers and either Wi-Fi link data or the last cellular signal reading, then
 * marshals it to bytes. A volatile mAccessible flag, raised at the end of the constructor and
 * dropped first in destroy, gates every public query and listener callback. Static helpers cover
 * address enumeration, reflective system-property reads, storage paths and copying an asset or
 * content URI into a cache file.
 */
package io.agora.rtm.internal;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import io.agora.common.Logging;
import io.agora.rtm.jni.AgoraRtmServiceJNI;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

class CommonUtility {
  private static final String TAG = CommonUtility.class.getSimpleName();

  public static final int EVT_PHONE_STATE_CHANGED = 22;

  /**
   * Held weakly so this object does not keep the Context alive; every reader must handle get()
   * returning null, which makes the queries return -1 or null.
   */
  private WeakReference<Context> mContext;
  private static WeakReference<Application> mApplication;

  /**
   * Read from telephony callbacks as well as from callers, so volatile makes the false written by
   * destroy visible to them at once.
   */
  private volatile boolean mAccessible = false;
  private AgoraPhoneStateListener mPhoneStateListener = null;
  private ConnectionChangeBroadcastReceiver mConnectionBroadcastReceiver = null;

  private int mMobileType = MobileType.Unknown;

  private int batteryPercentage = 255;
  private int mOrientation = -1;
  private boolean mLocalVideoEnabled = false;

  private static final int VIDEO_SOURCE_TYPE_NULL = 0;

  private static final int VIDEO_SOURCE_TYPE_DEFAULT = 1;

  private static final int VIDEO_SOURCE_TYPE_CUSTOMIZED = 2;

  private static final int VIDEO_SOURCE_TYPE_EXTERNAL_DEPRECATED = 3;

  private int mVideoSourceType = VIDEO_SOURCE_TYPE_DEFAULT;
  private static final String PREFIX_URI = "content://";

  /**
   * Cached results of the last interface scan, null when none was found; reused until shouldGetIp
   * is set again.
   */
  private String localIpv4 = null;
  private String localIpv6 = null;
  /**
   * True forces doGetNetworkInfo to rescan interfaces; it starts true and notifyNetworkChange sets
   * it on each network change.
   */
  private boolean shouldGetIp = true;

  public static class MobileType {
    public static final int Unknown = -1;
    public static final int Gsm = 0;
    public static final int Cdma = 1;
    public static final int Wcdma = 2;
    public static final int Lte = 3;
  }

  /**
   * mAccessible is raised only after both registrations, so callbacks that fire during
   * construction hit the guard and return early. A telephony failure is logged and does not stop
   * receiver registration.
   */
  public CommonUtility(Context context) {
    mContext = new WeakReference<>(context);

    try {
      mPhoneStateListener = new AgoraPhoneStateListener();
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      telephonyManager.listen(mPhoneStateListener,
          PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    } catch (Exception e) {
      Logging.e(TAG, "Unable to create PhoneStateListener, ", e);
    }

    monitorConnectionEvent(true);

    mAccessible = true;

    Logging.i(TAG, "[init] done!");
  }

  /**
   * mAccessible is cleared before unregistering so in-flight callbacks and queries stop at their
   * guards; once the Context reference is cleared, every later query returns -1 or null.
   */
  public void destroy() {
    mAccessible = false;

    final Context context = mContext.get();
    if (mPhoneStateListener != null && context != null) {
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);

      mPhoneStateListener = null;
    }

    monitorConnectionEvent(false);

    mContext.clear();

    Logging.i(TAG, "[destroy] done!");
  }

  /**
   * Returns -1 when destroyed, when the Context is gone or when ACCESS_NETWORK_STATE is denied;
   * otherwise the value from Connectivity.
   */
  public int getNetworkType() {
    Context context = mContext.get();
    if (context == null || !mAccessible)
      return -1;

    return checkAccessNetworkState(context) ? Connectivity.getNetworkType(context)
        : -1;
  }

  public byte[] getNetworkInfo() {
    Context context = mContext.get();
    if (context == null || !mAccessible)
      return null;

    RtmClientMessage.MediaNetworkInfo ni = doGetNetworkInfo(context);
    return ni != null ? ni.marshall() : null;
  }

  /**
   * Setting shouldGetIp first makes the following getNetworkInfo rescan local addresses instead of
   * reusing the cache.
   */
  public void notifyNetworkChange() {
    Context context = mContext.get();
    if (context == null || !mAccessible)
      return;

    shouldGetIp = true;
    byte[] data = getNetworkInfo();
    // mAccessible is checked again because destroy may have run while the network info was being
    // built.
    if (data != null && mAccessible) {
      AgoraRtmServiceJNI.nativeNotifyNetworkChange(data);
    }
  }

  public int getAndroidVersion() {
    return Build.VERSION.SDK_INT;
  }

  /**
   * True on the main thread, or from any thread on API 18 and above.
   */
  public static boolean canGetDefaultContext() {
    return Looper.myLooper() == Looper.getMainLooper()
        || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
  }

  /**
   * Prefers the app's external files directory when storage is mounted and that directory exists;
   * otherwise falls back to internal storage.
   */
  public static String getAppPrivateStorageDir(Context context) {
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      File file = context.getExternalFilesDir(null);
      if (file != null)
        return file.getAbsolutePath();
    }
    return context.getFilesDir().getAbsolutePath();
  }

  private static String getAndroidID(Context context) {
    return "";
  }

  /**
   * Gathers every non-loopback IPv4 address from all interfaces whose name does not start with
   * "usb"; the true argument rejects IPv6.
   */
  public static String[] getLocalHostList() {
    try {
      List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      List<String> addresses = new ArrayList<String>();
      for (NetworkInterface intf : interfaces) {
        if (intf.getName().startsWith("usb")) {
          continue;
        }
        List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
        for (InetAddress addr : addrs) {
          String hostAddress = inetAddressToIpAddress(addr,true);
          if (hostAddress != null) {
            addresses.add(hostAddress);
          }
        }
      }

      // Returns null rather than an empty array, both here and when enumeration throws.
      if (addresses.isEmpty()) {
        return null;
      }
      String[] addressList = new String[addresses.size()];
      int index = 0;
      for (String address : addresses) {
        addressList[index++] = address;
      }
      return addressList;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Returns the first matching address in enumeration order; with is_ipv4 false, link-local IPv6
   * addresses are skipped by the helper, so only a routable IPv6 address is returned.
   */
  public static String getLocalHost(boolean is_ipv4) {
    try {
      List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface intf : interfaces) {
        if (intf.getName().startsWith("usb")) {
          continue;
        }
        List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
        for (InetAddress addr : addrs) {
          String hostAddress = inetAddressToIpAddress(addr, is_ipv4);
          if (hostAddress == null || hostAddress.isEmpty()) {
            continue;
          }

          return hostAddress;
        }
      }
      return null;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Produces 32 uppercase hex characters, the standard UUID form with its four hyphens removed.
   */
  public static String getRandomUUID() {
    return UUID.randomUUID().toString().replace("-", "").toUpperCase();
  }

  /**
   * Counts suspicious build properties and returns true on any single hit; a property that reads
   * as null also counts. The weight of 10 added on API 29 and above affects only the logged count,
   * not the result.
   */
  private boolean isSimulatorProperty() {
    int cnt = 0;
    String hardware = "";
    String arch = "";
    String baseBandVersion = "";
    String buildFlavor = "";
    String productBoard = "";
    String boardPlatform = "";
    String manufacturer = Build.MANUFACTURER;

    // check hardware info
    try {
      hardware = getSystemProperty("ro.hardware");
      if (hardware == null || hardware.toLowerCase().equals("intel")) {
        ++cnt;
      }
    } catch (Exception e) {
      Logging.e(TAG, "get property hardware fail.");
    }
    Logging.i(TAG, "hardware = " + hardware + ", suspectCount = " + cnt);
    // check arch info
    try {
      arch = System.getProperty("os.arch");
      // An i686 architecture counts only when the manufacturer name does not contain "asus".
      if (arch == null || (arch.toLowerCase().equals("i686") && manufacturer.toLowerCase().contains("asus") == false)) {
        ++cnt;
        Logging.i(TAG, "arch = " + arch + ", suspectCount = " + cnt);
      }
    } catch (Exception e) {
      Logging.e(TAG, "get property arch fail.");
    }
    // The flavor, board and platform checks run only above API 28.
    if (Build.VERSION.SDK_INT > 28) {
      if (hardware.toLowerCase().contains("ttvm")) {
        cnt += 10;
      } else if (hardware.toLowerCase().contains("nox")) {
        cnt += 10;
      }
      // check buildFlavor info
      try {
        buildFlavor = getSystemProperty("ro.build.flavor");
        if (buildFlavor == null || buildFlavor.contains("vbox") || buildFlavor.contains("sdk_gphone")) {
          ++cnt;
          Logging.i(TAG, "buildFlavor = " + buildFlavor + ", suspectCount = " + cnt);
        }
      } catch (Exception e) {
        Logging.e(TAG, "get property buildFlavor fail.");
      }
      // check productBoard info
      try {
        productBoard = getSystemProperty("ro.product.board");
        // The non-short-circuit | evaluates both contains calls; the outcome matches ||.
        if (productBoard == null || (productBoard.contains("android") | productBoard.contains("goldfish"))) {
          ++cnt;
          Logging.i(TAG, "productBoard = " + productBoard + ", suspectCount = " + cnt);
        }
      } catch (Exception e) {
        Logging.e(TAG, "get property productBoard fail.");
      }
      // check boardPlatform info
      try {
        boardPlatform = getSystemProperty("ro.board.platform");
        if (boardPlatform == null || boardPlatform.contains("android")) {
          ++cnt;
          Logging.i(TAG, "boardPlatform = " + boardPlatform + ", suspectCount = " + cnt);
        }
      } catch (Exception e) {
        Logging.e(TAG, "get property boardPlatform fail.");
      }
    }

    // Any nonzero count, from one hit or more, yields true.
    return ((cnt > 0 ? true : false));
  }

  /**
   * Calls the static SystemProperties.get(String) through reflection, so the receiver passed to
   * invoke is ignored; any reflection failure propagates to the caller, which logs it.
   */
  private static String getSystemProperty(String key) throws Exception {
    Class<?> clazz = Class.forName("android.os.SystemProperties");
    Method method = clazz.getMethod("get", new Class<?>[] { String.class });
    return (String) method.invoke(clazz, new Object[] { key });
  }

  /**
   * Enabling does nothing when a receiver already exists. Disabling swallows "not registered"
   * errors and always clears the field, so the next enable builds and registers a fresh receiver.
   */
  public void monitorConnectionEvent(boolean enable) {
    if (enable) {
      if (mConnectionBroadcastReceiver == null) {
        try {
          mConnectionBroadcastReceiver = new ConnectionChangeBroadcastReceiver(this);
          Context context = mContext.get();
          if (context != null && mConnectionBroadcastReceiver != null) {
            context.registerReceiver(mConnectionBroadcastReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
          }
        } catch (Exception e) {
          Logging.e(TAG, "Unable to create ConnectionChangeBroadcastReceiver, ", e);
        }
      }
    } else {
      try {
        Context context = mContext.get();
        if (context != null && mConnectionBroadcastReceiver != null) {
          context.unregisterReceiver(mConnectionBroadcastReceiver);
        }
      } catch (IllegalArgumentException e) {
        // NOTE: suppress "Receiver not registered" exceptions.
      }
      mConnectionBroadcastReceiver = null;
    }
  }

  /**
   * Checks the permission for this process's own pid and uid.
   */
  private static boolean checkAccessNetworkState(Context context) {
    if (context == null)
      return false;

    int res = context.checkPermission(android.Manifest.permission.ACCESS_NETWORK_STATE,
        android.os.Process.myPid(), android.os.Process.myUid());
    return (res == PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Without ACCESS_NETWORK_STATE the result carries only empty Wi-Fi fields: no addresses, type or
   * DNS.
   */
  private RtmClientMessage.MediaNetworkInfo doGetNetworkInfo(Context context) {
    if (context == null || !mAccessible)
      return null;

    RtmClientMessage.MediaNetworkInfo ni = new RtmClientMessage.MediaNetworkInfo();

    if (!checkAccessNetworkState(context)) {
      ni.ssid = "";
      ni.bssid = "";
      ni.rssi = 0;
      ni.signalLevel = 0;
      ni.frequency = 0;
      ni.linkspeed = 0;
      return ni;
    }

    // Null lookups are cached too, so a missing address is not retried until shouldGetIp is set
    // again.
    if (shouldGetIp) {
      String lh = getLocalHost(true);
      if (lh != null) {
        ni.localIp4 = lh;
      }

      String lhv6 = getLocalHost(false);
      if (lhv6 != null) {
        ni.localIp6 = lhv6;
      }

      localIpv4 = lh;
      localIpv6 = lhv6;
      shouldGetIp = false;
    } else {
      if (localIpv4 != null) {
        ni.localIp4 = localIpv4;
      }
      if (localIpv6 != null) { 
        ni.localIp6 = localIpv6;
      }
      
    }

    // networkSubtype comes from NetworkInfo here and may be replaced below by a Wi-Fi band code.
    NetworkInfo networkInfo = Connectivity.getNetworkInfo(context);
    ni.networkType = Connectivity.getNetworkType(networkInfo);
    if (networkInfo != null) {
      ni.networkSubtype = networkInfo.getSubtype();
    }

    // Falls back to the ConnectivityManager's DNS servers only when the system list is empty.
    ni.dnsList = Connectivity.getDnsList();
    if (ni.dnsList.isEmpty()) {
      ni.dnsList = Connectivity.getDnsFromConnectionManager(context);
    }

    // network type 2 is Wi-Fi
    if (ni.networkType == 2) {
      // Without ACCESS_WIFI_STATE the early return keeps the addresses, type and DNS already
      // filled in but leaves the gateway and link data empty.
      if (!checkAccessWifiState(context)) {
        ni.ssid = "";
        ni.bssid = "";
        ni.rssi = 0;
        ni.signalLevel = 0;
        ni.frequency = 0;
        ni.linkspeed = 0;
        return ni;
      }

      WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      DhcpInfo dhcp = wifiManager.getDhcpInfo();
      if (dhcp != null) {
        // dhcp.gateway stores the address low byte first; the helper below rebuilds it in that
        // order.
        InetAddress addr = intToInetAddress(dhcp.gateway);
        if (addr != null) {
          ni.gatewayIp4 = addr.getHostAddress();
        }
      }

      WifiInfo wifiInfo = wifiManager.getConnectionInfo();
      if (wifiInfo != null) {
        ni.ssid = "";
        ni.bssid = "";
        ni.rssi = wifiInfo.getRssi();
        // Buckets the RSSI into five levels, 0 to 4.
        ni.signalLevel = WifiManager.calculateSignalLevel(ni.rssi, 5);
        ni.linkspeed = wifiInfo.getLinkSpeed();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          int freq = wifiInfo.getFrequency();
          ni.frequency = freq;
          // For example 5180 MHz gives subtype 101 and 2437 MHz gives 100; below 2400 the subtype
          // from NetworkInfo is kept.
          if (freq >= 5000) {
            ni.networkSubtype = 101;
          } else if (freq >= 2400) {
            ni.networkSubtype = 100;
          }
        }
      }
    } else if (mPhoneStateListener != null) {
      // Reads the last SignalStrength the listener stored; if the read throws, the fields set so
      // far are kept.
      try {
        ni.rssi = mPhoneStateListener.getRssi();
        ni.signalLevel = mPhoneStateListener.getLevel();
        ni.asu = mPhoneStateListener.getAsuLevel();
      } catch (Exception e) {
      }
    }

    return ni;
  }

  /**
   * Tracks signal strength and phone call state.
   */
  private class AgoraPhoneStateListener extends PhoneStateListener {
    /**
     * Set when a call rings or goes off hook, and cleared when the phone returns to idle.
     */
    private boolean phoneStatusNeedResume = false;
    /**
     * Latest reading from onSignalStrengthsChanged; null until the first callback, so reads before
     * that return 0.
     */
    private SignalStrength mSignalStrenth;

    public AgoraPhoneStateListener() {
      super();
    }

    /**
     * On API 28 and below reads getDbm reflectively; above that it returns 0.
     */
    public int getRssi() {
      int rssi = 0;
      if (Build.VERSION.SDK_INT <= 28)
        rssi = invokeMethod("getDbm");
      return rssi;
    }
    /**
     * Read on every API level, unlike RSSI and ASU.
     */
    public int getLevel() {
      return invokeMethod("getLevel");
    }
    /**
     * Like getRssi, returns 0 above API 28.
     */
    public int getAsuLevel() {
      int asuLevel = 0;
      if (Build.VERSION.SDK_INT <= 28)
        asuLevel = invokeMethod("getAsuLevel");
      return asuLevel;
    }

    /**
     * getDeclaredMethod searches only the runtime class's own methods; a missing method, a null
     * reading or any invoke failure yields 0.
     */
    private int invokeMethod(String methodName) {
      int value = 0;
      try {
        Object signalStrength = mSignalStrenth;
        if (signalStrength == null)
          return 0;

        Method method = signalStrength.getClass().getDeclaredMethod(methodName);
        if (method == null)
          return 0;

        value = (Integer) method.invoke(signalStrength);
      } catch (Exception e) {
        value = 0;
      }
      return value;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
      Context context = mContext.get();
      if (context == null || !mAccessible)
        return;

      super.onSignalStrengthsChanged(signalStrength);
      mSignalStrenth = signalStrength;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
      Context context = mContext.get();
      if (context == null || !mAccessible)
        return;

      super.onCallStateChanged(state, incomingNumber);
      switch (state) {
        case TelephonyManager.CALL_STATE_IDLE: {
          if (phoneStatusNeedResume == true) {
            phoneStatusNeedResume = false;
            Logging.i(TAG, "system phone call end delay 1000ms");
            new Handler().postDelayed(new Runnable() {
              public void run() {}
            }, 1000);
          }
        } break;
        case TelephonyManager.CALL_STATE_OFFHOOK: {
          Logging.i(TAG, "system phone call start");
          phoneStatusNeedResume = true;
        } break;
        case TelephonyManager.CALL_STATE_RINGING: {
          Logging.i(TAG, "system phone call ring");
          phoneStatusNeedResume = true;
        } break;
      }
    }
  }

  /**
   * Loopback always gives null, as does a family mismatch; for IPv6, link-local addresses also
   * give null. For example fe80::1 with is_ipv4 false gives null.
   */
  private static String inetAddressToIpAddress(InetAddress address, boolean is_ipv4) {
    if (address.isLoopbackAddress()) {
      return null;
    }

    if (is_ipv4 && address instanceof Inet4Address) {
      Inet4Address ipv4Address = (Inet4Address) address;
      return ipv4Address.getHostAddress();
    } else if (!is_ipv4 && address instanceof Inet6Address) {
      if (address.isLinkLocalAddress()) {
        return null;
      }
      Inet6Address ipv6Address = (Inet6Address) address;
      return ipv6Address.getHostAddress();
    }

    return null;
  }

  /**
   * Checks the permission for this process's own pid and uid, as checkAccessNetworkState does.
   */
  private static boolean checkAccessWifiState(Context context) {
    if (context == null)
      return false;

    int res = context.checkPermission(android.Manifest.permission.ACCESS_WIFI_STATE,
        android.os.Process.myPid(), android.os.Process.myUid());
    return (res == PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Unpacks the int low byte first: 0x0101A8C0 gives bytes C0 A8 01 01, that is 192.168.1.1.
   * Returns null only when getByAddress throws.
   */
  private static InetAddress intToInetAddress(int hostAddress) {
    byte[] addressBytes = { (byte) (0xff & hostAddress), (byte) (0xff & (hostAddress >> 8)),
        (byte) (0xff & (hostAddress >> 16)), (byte) (0xff & (hostAddress >> 24)) };

    try {
      return InetAddress.getByAddress(addressBytes);
    } catch (UnknownHostException e) {
      return null;
    }
  }

  private String getAssetsCacheFile(Context ctx, String filePath) {
      Logging.i(TAG, "getAssetsCacheFile filePath: " + filePath);

      boolean isUri = filePath.startsWith(PREFIX_URI);

      try {
          File cacheFile          = new File(ctx.getCacheDir(), "wm_image_cache");
          if (cacheFile.exists()) {
              cacheFile.delete();
          }

          InputStream is         = null;
          if (isUri) {
              ContentResolver resolver        = ctx.getContentResolver();
              ParcelFileDescriptor descriptor = resolver.openFileDescriptor(Uri.parse(filePath), "r");
              FileDescriptor fileDescriptor   = descriptor.getFileDescriptor();
              is = new FileInputStream(fileDescriptor);
          } else {
              is = ctx.getAssets().open(filePath);
          }

          try {
              FileOutputStream fos = new FileOutputStream(cacheFile);
              try {
                  byte[] buf  = new byte[1024];
                  int len     = 0;
                  // read returns -1 at end of stream, and the > 0 test ends the loop on that.
                  while ((len = is.read(buf)) > 0) {
                      fos.write(buf, 0, len);
                  }
              } finally {
                  fos.close();
              }
          } finally {
              is.close();
          }
          return cacheFile.getAbsolutePath();
      } catch (IOException e) {
          e.printStackTrace();
          return null;
      }
  }

}
