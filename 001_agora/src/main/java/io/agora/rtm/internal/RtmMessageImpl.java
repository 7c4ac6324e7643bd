/*
 * Backs an RtmMessage with a native IMessage and a cached copy of its text. Locally created
 * messages write text through to the native message, while received ones only update the cache.
 * reuseFromNative swaps in a fresh native message with a new id and copies the cached text, so a
 * received message can be sent again.
 */
package io.agora.rtm.internal;

import android.text.TextUtils;

import io.agora.common.annotation.NonNull;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.jni.IMessage;

class RtmMessageImpl extends RtmMessage implements Cloneable {

    private static final String TAG = "RtmMessage";

    long mMessageId = 0;
    String mCachedText = "";
    IMessage mMessageNative;
    boolean mIsFromNative;

    RtmMessageImpl(@NonNull IMessage nativeMessage, boolean isFromNative) {
        super();

        mMessageNative = nativeMessage;
        mIsFromNative = isFromNative;
        mMessageId = mMessageNative.getMessageId();

        if(mIsFromNative) {
            mCachedText = mMessageNative.getText();
        }
    }

    RtmMessageImpl(RtmMessage message) {
        this(IMessage.createMessage(), false);

        setText(message.getText());
    }

    @Override
    public long getMessageId() {
        return mMessageId;
    }

    @Override
    public void setText(String text) {
        mCachedText = text;

        // For a received message only the cache changes; the native copy keeps its original text.
        if(!mIsFromNative) {
            mMessageNative.setText(text);
        }
    }

    @Override
    public String getText() {
        // An empty cache falls back to reading the native text and caches that value.
        if(TextUtils.isEmpty(mCachedText)) {
            mCachedText = mMessageNative.getText();
        }

        return mCachedText;
    }

    void reuseFromNative() {
        //keep "mCachedText" field, "mMessageNative" is re-created for potential reuse
        mIsFromNative = false;
        mMessageNative = IMessage.createMessage();
        mMessageId = mMessageNative.getMessageId();

        if(!TextUtils.isEmpty(mCachedText)) {
            mMessageNative.setText(mCachedText);
        }
    }
}
