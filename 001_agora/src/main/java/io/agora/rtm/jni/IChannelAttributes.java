/*
 * Wraps a native channel attribute set held as a raw address and forwards each call to
 * AgoraRtmServiceJNI with that address and the wrapper itself. The ownership flag decides whether
 * delete frees the native object. Instances from createChannelAttributes are non-owning, so for
 * them delete and finalize only clear the address.
 */
package io.agora.rtm.jni;

public class IChannelAttributes {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannelAttributes(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannelAttributes obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the address makes any later delete, including the one from finalize, do nothing;
    // calls made after that pass 0 to native code.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IChannelAttributes(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static IChannelAttributes createChannelAttributes() {
    long cPtr = AgoraRtmServiceJNI.IChannelAttributes_createChannelAttributes();
    // A zero address from native code comes back as null, so callers must check the result.
    return (cPtr == 0) ? null : new IChannelAttributes(cPtr, false);
  }

  public int addAttribute(String key, String value) {
    return AgoraRtmServiceJNI.IChannelAttributes_addAttribute(swigCPtr, this, key, value);
  }

  public int removeAttribute(String key) {
    return AgoraRtmServiceJNI.IChannelAttributes_removeAttribute(swigCPtr, this, key);
  }

  public int getAttributesSize() {
    return AgoraRtmServiceJNI.IChannelAttributes_getAttributesSize(swigCPtr, this);
  }

  public void getAttributes(int size, SWIGTYPE_p_p_char key, SWIGTYPE_p_p_char value) {
    AgoraRtmServiceJNI.IChannelAttributes_getAttributes(swigCPtr, this, size, SWIGTYPE_p_p_char.getCPtr(key), SWIGTYPE_p_p_char.getCPtr(value));
  }

  public String getAttributeValue(String key) {
    return AgoraRtmServiceJNI.IChannelAttributes_getAttributeValue(swigCPtr, this, key);
  }

  public int release() {
    return AgoraRtmServiceJNI.IChannelAttributes_release(swigCPtr, this);
  }

}
