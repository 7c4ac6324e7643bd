/*
 * Tests login, token renewal and logout on one client and the link-state events they produce:
 * login gives IDLE to CONNECTING and then CONNECTED, and logout gives one event back to IDLE with
 * the LOGOUT operation. Without a login, logout and renewToken fail with NOT_LOGIN.
 */
package io.agora.rtm;

import static io.agora.rtm.Rtm.error;
import static io.agora.rtm.Rtm.next;
import static io.agora.rtm.Rtm.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmLinkOperation;
import io.agora.rtm.RtmConstants.RtmLinkState;

import org.junit.jupiter.api.Test;

class LoginTest {
    @Test
    void loginRenewAndLogoutReportTheLinkState() throws Exception {
        Rtm.Events events = new Rtm.Events();
        RtmClient client = Rtm.client("login", events);
        ok((ResultCallback<Void> callback) -> client.login("token", callback));
        LinkStateEvent connecting = next(events.links);
        assertEquals(RtmLinkState.IDLE, connecting.getPreviousState());
        assertEquals(RtmLinkState.CONNECTING, connecting.getCurrentState());
        assertEquals(RtmLinkOperation.LOGIN, connecting.getOperation());
        assertEquals(RtmLinkState.CONNECTED, next(events.links).getCurrentState());

        // renewToken adds no link event, so the next event taken is the one from logout.
        ok((ResultCallback<Void> callback) -> client.renewToken("new-token", callback));
        ok((ResultCallback<Void> callback) -> client.logout(callback));
        LinkStateEvent idle = next(events.links);
        assertEquals(RtmLinkState.IDLE, idle.getCurrentState());
        assertEquals(RtmLinkOperation.LOGOUT, idle.getOperation());
        // Logout produces exactly one event; nothing is left in the queue.
        assertTrue(events.links.isEmpty());
        client.release();
    }

    @Test
    void logoutAndRenewNeedALogin() throws Exception {
        RtmClient client = Rtm.client("no-login", new Rtm.Events());
        assertEquals(RtmErrorCode.NOT_LOGIN,
                error((ResultCallback<Void> callback) -> client.logout(callback)));
        assertEquals(RtmErrorCode.NOT_LOGIN,
                error((ResultCallback<Void> callback) -> client.renewToken("token", callback)));
        client.release();
    }
}
