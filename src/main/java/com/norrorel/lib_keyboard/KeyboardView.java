/*
 * Subclasses the framework keyboard view so this library's views and listeners share one type; the
 * nested listener adds no methods of its own.
 */
package com.norrorel.lib_keyboard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework's keyboard view (it lays out and reports the keys of a keyboard XML), with this
 * library's name for its action listener.
 */
public class KeyboardView extends android.inputmethodservice.KeyboardView {

    /** What a key press reports: the framework's key actions. */
    public interface OnKeyboardActionListener extends android.inputmethodservice.KeyboardView.OnKeyboardActionListener {
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
