/*
 * Checks an RtmClient from create to release: error-reason lookup, setParameters accepting only
 * JSON, listener removal, and how a released client answers. It also checks that the instance_mode
 * parameter decides whether create shares one instance or builds a new one, and which bad configs
 * create refuses.
 */
package io.agora.rtm;

import static io.agora.rtm.Rtm.MULTI;
import static io.agora.rtm.Rtm.error;
import static io.agora.rtm.Rtm.next;
import static io.agora.rtm.Rtm.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agora.rtm.RtmConstants.RtmErrorCode;

import org.junit.jupiter.api.Test;

class ClientLifecycleTest {
    /**
     * Passing null parameters gives the default mode, which the sharing test uses as single mode.
     */
    private static RtmConfig config(String userId, String parameters) {
        return new RtmConfig.Builder("test-app", userId).parameters(parameters).build();
    }

    @Test
    void clientLivesFromCreateToRelease() throws Exception {
        assertFalse(RtmClient.getVersion().isEmpty());
        RtmClient client = RtmClient.create(config("life", MULTI));
        // The reason text for NOT_LOGIN is the constant's own name.
        assertEquals("NOT_LOGIN", client.getErrorReason(RtmErrorCode.NOT_LOGIN));
        assertEquals(RtmErrorCode.OK, client.setParameters("{\"rtm.log_level\":1}"));
        // Parameters must be JSON; a key=value string is refused with INVALID_PARAMETER instead of
        // being ignored.
        assertEquals(RtmErrorCode.INVALID_PARAMETER, client.setParameters("log_level=1"));

        Rtm.Events added = new Rtm.Events();
        Rtm.Events removed = new Rtm.Events();
        client.addEventListener(added);
        client.addEventListener(removed);
        // The second listener is removed before login, so only the first one gets the link-state
        // event below.
        client.removeEventListener(removed);
        ok((ResultCallback<Void> callback) -> client.login("", callback));
        next(added.links);
        // Checked once the first event has reached the remaining listener; the removed one got
        // nothing.
        assertTrue(removed.links.isEmpty());

        StreamChannel channel = client.createStreamChannel("room");
        // After release, a stream channel made earlier reports an empty name, requests fail with
        // INSTANCE_ALREADY_RELEASED, and a new createStreamChannel throws NullPointerException.
        client.release();
        assertEquals("", channel.getChannelName());
        assertEquals(RtmErrorCode.INSTANCE_ALREADY_RELEASED,
                error((ResultCallback<Void> callback) -> client.logout(callback)));
        assertEquals(RtmErrorCode.INSTANCE_ALREADY_RELEASED, client.setParameters("{}"));
        assertThrows(NullPointerException.class, () -> client.createStreamChannel("room"));
    }

    @Test
    void singleInstanceIsSharedUntilReleasedAndMultiInstanceIsNew() throws Exception {
        RtmClient single = RtmClient.create(config("single", null));
        try {
            // While the single instance lives, create returns it whatever the user id, both for
            // explicit single mode and for a bare "multi" that is not JSON and so does not switch
            // the mode.
            assertSame(single, RtmClient.create(config("other", "{\"rtm.client.instance_mode\":\"single\"}")));
            assertSame(single, RtmClient.create(config("other", "multi")));
            // Spaces inside the JSON still select multi mode; each multi create gives a new
            // instance, and releasing one leaves the shared single instance in place.
            RtmClient multi = RtmClient.create(config("multi", "{ \"rtm.client.instance_mode\" : \"multi\" }"));
            assertNotSame(single, multi);
            assertNotSame(multi, RtmClient.create(config("multi", MULTI)));
            multi.release();
            assertSame(single, RtmClient.create(config("single", null)));
        } finally {
            single.release();
        }
        // Once the shared instance is released, the next single-mode create builds a fresh one.
        RtmClient next = RtmClient.create(config("single", null));
        assertNotSame(single, next);
        next.release();
    }

    @Test
    void createRefusesABadConfig() {
        // An empty user id or app id throws IllegalArgumentException whose message is the error
        // code's name.
        assertThrows(NullPointerException.class, () -> RtmClient.create(null));
        IllegalArgumentException noUser = assertThrows(IllegalArgumentException.class,
                () -> RtmClient.create(config("", MULTI)));
        assertEquals("INVALID_USER_ID", noUser.getMessage());
        IllegalArgumentException noApp = assertThrows(IllegalArgumentException.class,
                () -> RtmClient.create(new RtmConfig.Builder("", "user").build()));
        assertEquals("INVALID_APP_ID", noApp.getMessage());
    }
}
