package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * Lock detailed info.
 *
 */
public class LockDetail {
	private String lockName = "";
	private String lockOwner = "";
	private int ttl;

	/**
	 * Constructor
	 */
	LockDetail() {
		this.ttl = 0;
	}

	/**
	 * Native code builds lock details through this constructor.
	 */
	@CalledByNative
	public LockDetail(String lockName, String lockOwner, int ttl) {
		this.lockName = lockName;
		this.lockOwner = lockOwner;
		this.ttl = ttl;
	}

	/**
	 * Gets the name of the lock.
	 *
	 * @return The name of the lock
 	 */
	public String getLockName() {
		return lockName;
	}

	/**
	 * Gets the name of the owner of the lock.
	 *
	 * @return The name of the owner of the lock
	 */
	public String getLockOwner() {
		return lockOwner;
	}

	/**
	 * Gets Time to live.
	 *
	 * @return Time to live
	 */
	public int getTTL() {
		return ttl;
	}

	@Override
	public String toString() {
		return "LockDetail {" +
				"lockName: " + lockName +
				", lockOwner: " + lockOwner +
				", ttl: " + ttl + '}';
	}
}
