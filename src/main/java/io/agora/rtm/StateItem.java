package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 *@brief The struct of which item of UserState
  */
public class StateItem {
  /**
   * An empty item has key and value set to "", not null.
   */
  public StateItem() {

  }

  /**
  * The a string type key of a single UserState item.
  */
  public String key = "";

  /**
  * The a string type value of a single UserState item.
  */
  public String value = "";

  @CalledByNative
  public String getKey() {
    return key;
  }

  @CalledByNative
  public String getValue() {
    return value;
  }

  /**
   * Native code builds items through this constructor, and getKey and getValue are how it reads
   * them back.
   */
  @CalledByNative
  public StateItem(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
