/*
 * Test helpers used by the test classes: Events puts each listener callback into a blocking queue
 * of its kind, client and loggedIn build multi-instance clients, and next waits up to five seconds
 * for a queued event. ok and error both go through send, which turns a callback request into a
 * future. A failure travels as a Failure that keeps its ErrorInfo, so error can return the code.
 */
package io.agora.rtm;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Test helpers: clients with recorded events, and requests awaited through their callbacks. */
final class Rtm {
    /**
     * Multi-instance mode gives each test user a separate client; without it create returns one
     * shared instance.
     */
    static final String MULTI = "{\"rtm.client.instance_mode\":\"multi\"}";

    private Rtm() {
    }

    /** Records every event a client hands to its listeners. */
    static final class Events implements RtmEventListener {
        /**
         * Blocking queues let the test thread wait for events that arrive on other threads; tests
         * take from them with next and check isEmpty for events that must not come.
         */
        final BlockingQueue<LinkStateEvent> links = new LinkedBlockingQueue<>();
        final BlockingQueue<MessageEvent> messages = new LinkedBlockingQueue<>();
        final BlockingQueue<PresenceEvent> presence = new LinkedBlockingQueue<>();
        final BlockingQueue<TopicEvent> topics = new LinkedBlockingQueue<>();
        final BlockingQueue<StorageEvent> storage = new LinkedBlockingQueue<>();
        final BlockingQueue<LockEvent> locks = new LinkedBlockingQueue<>();

        @Override
        public void onLinkStateEvent(LinkStateEvent event) {
            links.add(event);
        }

        @Override
        public void onMessageEvent(MessageEvent event) {
            messages.add(event);
        }

        @Override
        public void onPresenceEvent(PresenceEvent event) {
            presence.add(event);
        }

        @Override
        public void onTopicEvent(TopicEvent event) {
            topics.add(event);
        }

        @Override
        public void onStorageEvent(StorageEvent event) {
            storage.add(event);
        }

        @Override
        public void onLockEvent(LockEvent event) {
            locks.add(event);
        }
    }

    /** A client in multi-instance mode whose events go to events. */
    static RtmClient client(String userId, Events events) throws Exception {
        return RtmClient.create(new RtmConfig.Builder("test-app", userId)
                .parameters(MULTI).eventListener(events).build());
    }

    /** A logged-in client in multi-instance mode whose events go to events. */
    static RtmClient loggedIn(String userId, Events events) throws Exception {
        RtmClient client = client(userId, events);
        // The login is awaited, so the client is logged in when it is returned.
        ok((ResultCallback<Void> callback) -> client.login("token", callback));
        return client;
    }

    static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        // A null from poll means the five seconds passed with no event, and the test fails instead
        // of blocking for ever.
        T event = queue.poll(5, TimeUnit.SECONDS);
        assertNotNull(event, "no event came");
        return event;
    }

    private static <T> CompletableFuture<T> send(Consumer<ResultCallback<T>> request) {
        CompletableFuture<T> done = new CompletableFuture<>();
        // The future completes once, with the result on success or a Failure on error.
        request.accept(new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                done.complete(result);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                done.completeExceptionally(new Failure(errorInfo));
            }
        });
        return done;
    }

    /** Sends the request and returns its result; a failure fails the test. */
    static <T> T ok(Consumer<ResultCallback<T>> request) throws Exception {
        try {
            // A request whose callback never fires throws TimeoutException after five seconds; a
            // failure arrives as ExecutionException, and the test fails with the error text.
            return send(request).get(5, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            return fail(e.getCause().getMessage());
        }
    }

    /** Sends the request and returns the error code it fails with; a success fails the test. */
    static <T> RtmConstants.RtmErrorCode error(Consumer<ResultCallback<T>> request) throws Exception {
        try {
            send(request).get(5, TimeUnit.SECONDS);
            return fail("the request succeeded");
        } catch (ExecutionException e) {
            // The cast holds because send only ever completes a future exceptionally with a
            // Failure.
            return ((Failure) e.getCause()).errorInfo.getErrorCode();
        }
    }

    /**
     * Its message is the ErrorInfo text, which ok reports when a request fails.
     */
    private static final class Failure extends Exception {
        final ErrorInfo errorInfo;

        Failure(ErrorInfo errorInfo) {
            super(errorInfo.toString());
            this.errorInfo = errorInfo;
        }
    }
}
