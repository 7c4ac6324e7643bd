/*
 * Stand-in for the native side of RtmHistoryImpl, for the tests and the example only: the messages
 * that were published to the in-memory service (see Service) with store-in-history.
 */
package rtmstub;

import static rtmstub.Service.emit;

import io.agora.rtm.GetHistoryMessagesOptions;
import io.agora.rtm.HistoryMessage;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HistoryNatives {
    /** Stored messages by channel (type and name), oldest first. */
    private static final Map<String, List<Stored>> HISTORY = new HashMap<>();

    private HistoryNatives() {
    }

    private static final class Stored {
        byte[] payload;
        int messageType;
        String publisher;
        String customType;
        long timestamp;
    }

    /** Called under Service.LOCK when a message with store-in-history is published. */
    static void store(int channelType, String channel, byte[] payload, int messageType,
                      String publisher, String customType, long timestamp) {
        Stored stored = new Stored();
        stored.payload = payload.clone();
        stored.messageType = messageType;
        stored.publisher = publisher;
        stored.customType = customType;
        stored.timestamp = timestamp;
        HISTORY.computeIfAbsent(Service.key(channelType, channel), k -> new ArrayList<>()).add(stored);
    }

    /**
     * Newest first: the messages with a timestamp from end (0: no bound) up to start (0: now), at
     * most the message count; newStart is the timestamp to start the next page from, 0 when there
     * is none.
     */
    static void nativeGetMessages(long handle, String channel, int type, Object options,
                                  Object info) {
        GetHistoryMessagesOptions historyOptions = (GetHistoryMessagesOptions) options;
        int count = historyOptions.getMessageCount();
        long start = historyOptions.getStart();
        long end = historyOptions.getEnd();
        Service.request(handle, info, (out, session, id) -> {
            int result = Service.checkChannel(session, channel, type);
            List<HistoryMessage> messages = new ArrayList<>();
            long newStart = 0;
            if (result == 0) {
                List<Stored> stored = HISTORY.getOrDefault(Service.key(type, channel), List.of());
                for (int i = stored.size() - 1; i >= 0; i--) {
                    Stored message = stored.get(i);
                    if ((start != 0 && message.timestamp > start) || message.timestamp < end) {
                        continue;
                    }
                    if (messages.size() == count) {
                        newStart = message.timestamp;
                        break;
                    }
                    messages.add(new HistoryMessage(new RtmMessage(message.payload, message.messageType),
                            message.publisher, message.customType, message.timestamp));
                }
            }
            emit(out, session, "onGetHistoryMessagesResult", id,
                    messages.toArray(new HistoryMessage[0]), newStart, result);
        });
    }
}
