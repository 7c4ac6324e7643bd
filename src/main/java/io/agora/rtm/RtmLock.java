package io.agora.rtm;

import java.util.ArrayList;

/**
 * The {@code RtmLock} class provides methods for locking management.
 */
public abstract class RtmLock {
    /**
     * Set a lock by the given lock name and ttl time.
     * @param channelName Channel name.
     * @param channelType Channel type. See {@code RtmChannelType}.
     * @param lockName Lock name.
     * @param ttl The time of expire.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void setLock(String channelName, RtmConstants.RtmChannelType channelType, String lockName, long ttl, ResultCallback<Void> callback);

    /**
     * Get a list of locks.
     * @param channelName Channel name.
     * @param channelType Channel type. See RtmChannelType.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void getLocks(String channelName, RtmConstants.RtmChannelType channelType, ResultCallback<ArrayList<LockDetail>> callback);

    /**
     * Remove a lock.
     * @param channelName Channel name.
     * @param channelType Channel type. See RtmChannelType.
     * @param lockName Lock name.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void removeLock(String channelName, RtmConstants.RtmChannelType channelType, String lockName, ResultCallback<Void> callback);

    /**
     * Acquire a lock by the given lock name.
     * @param channelName Channel name.
     * @param channelType Channel type. See RtmChannelType.
     * @param lockName Lock name.
     * @param retry Retry to acquire the lock if the lock has been acquired by other users or not.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void acquireLock(String channelName, RtmConstants.RtmChannelType channelType, String lockName, boolean retry, ResultCallback<Void> callback);

    /**
     * Release a lock by the given lock name.
     * @param channelName Channel name.
     * @param channelType Channel type. See RtmChannelType.
     * @param lockName Lock name.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void releaseLock(String channelName, RtmConstants.RtmChannelType channelType, String lockName, ResultCallback<Void> callback);

    /**
     * Revoke a lock by the given lock name and user ID.
     * @param channelName Channel name.
     * @param channelType Channel type. See RtmChannelType.
     * @param lockName Lock name.
     * @param userId User ID.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void revokeLock(String channelName, RtmConstants.RtmChannelType channelType, String lockName, String userId, ResultCallback<Void> callback);
}
