package io.agora.rtm;

import java.util.ArrayList;

/**
 *@brief WhereNowResult.
  */
public class WhereNowResult {
  /**
   * totalChannel is the total of channel that user enter.
   */
  public long totalChannel = 0;

  /**
   * It stores the channelName and channelType a user resides in. See {@link ChannelInfo}.
   */
  public ArrayList<ChannelInfo> channels;

  /**
   * Starts with an empty list, so channels is never null on a new result.
   */
  public WhereNowResult() {
    channels = new ArrayList<ChannelInfo>();
  }
}
