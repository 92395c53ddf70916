/*
 * Forwards each text change to a TextChangeHandler, adding the callbackId fixed at construction as
 * the first argument. One handler can then serve several text views, and start, before and count
 * are passed through unchanged.
 */
package com.melneren.oneapp.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {

    final TextChangeHandler handler;

    final int callbackId;

    public OnTextChanged(TextChangeHandler listener, int sourceId) {
        handler = listener;
        callbackId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s,
            int start,
            int before,
            int count) {
        handler.onTextChanged2(callbackId, s, start, before, count);
    }

    public interface TextChangeHandler {
        void onTextChanged2(int sourceId, CharSequence s, int start, int before, int count);
    }
}
