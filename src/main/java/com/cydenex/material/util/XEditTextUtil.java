/*
 * An AppCompat edit text whose getTextEx never returns null and whose focus changes are also
 * reported, after the framework's own handling, to an optional listener of its own.
 */
package com.cydenex.material.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

/**
 * EditText with getTextEx/setTextEx and a focus listener of its own; no separators are inserted,
 * so getTextEx is the plain text.
 */
public class XEditTextUtil extends AppCompatEditText {

    /**
     * Null until set; only one listener is kept, and a new one replaces it.
     */
    private OnXFocusChangeListener onXFocusChangeListener;

    public interface OnXFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public XEditTextUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextEx() {
        return getText() == null ? "" : getText().toString();
    }

    public void setTextEx(CharSequence text) {
        setText(text);
    }

    public void setOnXFocusChangeListener(OnXFocusChangeListener listener) {
        this.onXFocusChangeListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // super runs first so the view's focus state is already updated when the listener fires.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (onXFocusChangeListener != null) {
            onXFocusChangeListener.onFocusChange(this, focused);
        }
    }
}
