package io.agora.rtm;

/**
 * Callback of an asynchronous request: onSuccess with its result, or onFailure with the error.
 */
public interface ResultCallback<T> extends IResultCallback<T> {
}
