package io.agora.rtm;

import androidx.annotation.Nullable;

/**
 * Callback pair for asynchronous calls; either method may receive null, and RtmClientImpl sends
 * null on login and logout success.
 */
public interface IResultCallback<T> {
    /**
     * when API invoking successfully, what you can do? type your code here.
     */
    void onSuccess(@Nullable T responseInfo);

    /**
     * when API invoking Failed, what you can do? type your code here.
     * you can check the errorInfo to fetch error details.
     *
     */
    void onFailure(@Nullable ErrorInfo errorInfo);
}
