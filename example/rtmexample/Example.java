/*
 * Runs two clients in one process: both log in, alice subscribes to a message channel, bob
 * publishes one string to it, and alice's listener hands the arriving event through a future to
 * the main thread, which prints it. Every request goes through await, which blocks until the
 * request's callback fires, so each step starts only after the one before has finished. The order
 * matters: alice must be subscribed before bob publishes, or nothing reaches her listener and the
 * wait for the message times out.
 */
package rtmexample;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;
import io.agora.rtm.RtmEventListener;
import io.agora.rtm.SubscribeOptions;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Two clients in multi-instance mode log in; one subscribes to a message channel, the other
 * publishes to it, and the first prints what arrives. Both then log out and are released.
 */
public final class Example {
    /**
     * JSON parameters that put a client in multi-instance mode; without them create hands back the
     * one shared instance, so alice and bob would not be two clients.
     */
    private static final String MULTI = "{\"rtm.client.instance_mode\":\"multi\"}";

    public static void main(String[] args) throws Exception {
        // Completed by alice's listener on whatever thread delivers the event; only the first
        // message counts, since a second complete on a finished future is ignored.
        CompletableFuture<MessageEvent> received = new CompletableFuture<>();
        RtmClient alice = RtmClient.create(new RtmConfig.Builder("example-app", "alice")
                .parameters(MULTI)
                .eventListener(new RtmEventListener() {
                    @Override
                    public void onMessageEvent(MessageEvent event) {
                        received.complete(event);
                    }
                })
                .build());
        RtmClient bob = RtmClient.create(new RtmConfig.Builder("example-app", "bob")
                .parameters(MULTI).build());

        await(callback -> alice.login("", callback));
        await(callback -> bob.login("", callback));
        // The subscribe is awaited before the publish is sent, so alice is already listening when
        // bob's message goes out.
        await(callback -> alice.subscribe("lobby", new SubscribeOptions(), callback));
        await(callback -> bob.publish("lobby", "hello from bob", new PublishOptions(), callback));

        // If no message arrives within ten seconds this throws TimeoutException and main ends with
        // it.
        MessageEvent event = received.get(10, TimeUnit.SECONDS);
        System.out.println("alice received on " + event.getChannelName() + " from "
                + event.getPublisherId() + ": " + event.getMessage().getData());

        await(callback -> alice.logout(callback));
        await(callback -> bob.logout(callback));
        // Released only after both logouts have completed through await.
        alice.release();
        bob.release();
    }

    /**
     * A one-method interface so a lambda can wrap any call that reports through a
     * ResultCallback<Void>.
     */
    private interface Request {
        void send(ResultCallback<Void> callback);
    }

    /** Sends the request and waits for its callback; a failure ends the example. */
    private static void await(Request request) throws Exception {
        CompletableFuture<Void> done = new CompletableFuture<>();
        request.send(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                done.complete(null);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // The error becomes an exception on the future, and done.get rethrows it wrapped
                // in ExecutionException, so any failed step ends main.
                done.completeExceptionally(new IllegalStateException(errorInfo.toString()));
            }
        });
        // A callback that never fires makes this throw TimeoutException after ten seconds instead
        // of hanging.
        done.get(10, TimeUnit.SECONDS);
    }
}
