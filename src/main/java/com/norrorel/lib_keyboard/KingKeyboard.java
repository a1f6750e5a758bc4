/*
 * Attaches a keyboard view to a parent, tracks which registered edit text is its target, and turns
 * key events into edits on that target's text. register installs focus and touch hooks that call
 * show(EditText), which records the target and hides the system keyboard. The view's action
 * listener routes every key through onKey, insert and delete. onDestroy removes the hooks and
 * drops all listeners, so it should be the last call.
 */
package com.norrorel.lib_keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.text.Editable;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An on-screen keyboard shown in a given parent view in place of the system one, for the edit
 * texts registered with it. Its keys come from a keyboard XML ({@link #setKeyboardCustom}): a key
 * types its label into the focused edit text, the delete key ({@link Keyboard#KEYCODE_DELETE})
 * deletes, and the done key ({@link Keyboard#KEYCODE_DONE}) calls the done listener. With an
 * action listener set, the keys other than delete and done are left to that listener.
 */
public class KingKeyboard {

    /** Called with the edit text the keyboard types into and the code of the key. */
    public interface OnKeyListener {
        void onKey(View editText, int primaryCode);
    }

    private final Activity activity;
    private final KingKeyboardView keyboardView;
    /**
     * Kept so onDestroy can detach the hooks from every edit text that was registered.
     */
    private final List<EditText> registered = new ArrayList<>();
    /**
     * The current target: set only by show(EditText), cleared by onDestroy, and null before any
     * edit text is shown.
     */
    private EditText editText;
    private boolean vibrationEffectEnabled;
    private OnKeyListener onKeyDoneListener;
    private KeyboardView.OnKeyboardActionListener onKeyboardActionListener;

    public KingKeyboard(Activity activity, ViewGroup parent) {
        this.activity = activity;
        keyboardView = new KingKeyboardView(activity);
        keyboardView.setVisibility(View.GONE);
        // actionListener is a field initializer, which runs before this constructor body even
        // though it is declared lower, so it is already set here.
        keyboardView.setOnKeyboardActionListener(actionListener);
        parent.addView(keyboardView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setKeyboardCustom(int xmlLayoutResId) {
        keyboardView.setKeyboard(new Keyboard(activity, xmlLayoutResId));
    }

    public void setBackgroundResource(int resId) {
        keyboardView.setBackgroundResource(resId);
    }

    public KingKeyboardView.Config getKeyboardViewConfig() {
        return keyboardView.getConfig();
    }

    public void setKeyboardViewConfig(KingKeyboardView.Config config) {
        keyboardView.setConfig(config);
    }

    public void setVibrationEffectEnabled(boolean enabled) {
        vibrationEffectEnabled = enabled;
    }

    public void setOnKeyDoneListener(OnKeyListener listener) {
        onKeyDoneListener = listener;
    }

    public KeyboardView.OnKeyboardActionListener getOnKeyboardActionListener() {
        return onKeyboardActionListener;
    }

    public void setOnKeyboardActionListener(KeyboardView.OnKeyboardActionListener listener) {
        onKeyboardActionListener = listener;
    }

    public KingKeyboardView getKeyboardView() {
        return keyboardView;
    }

    /**
     * Types into editText from this keyboard instead of the system one; the keyboard shows when it
     * gains focus or is touched. The custom keyboard serves every keyboardType.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void register(EditText editText, int keyboardType) {
        registered.add(editText);
        // Stops the system keyboard from opening on focus; show() also hides it if it is up.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show((EditText) v);
            } else if (v == this.editText) {
                hide();
            }
        });
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) show((EditText) v);
            // Returning false lets the edit text still handle the touch and place the cursor. The
            // ACTION_UP show brings the keyboard back for a field that already has focus, where no
            // focus event fires.
            return false;
        });
        // A field that is already focused gets no focus-change event, so the keyboard is shown for
        // it at once.
        if (editText.hasFocus()) show(editText);
    }

    /** Focuses editText and shows the keyboard for it. */
    public void viewFocus(EditText editText) {
        editText.requestFocus();
        show(editText);
    }

    public void show() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no target yet, the system keyboard is not asked to hide, but this view still shows.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /** Shows the keyboard again for an edit text that kept the focus. */
    public void onResume() {
        if (editText != null && editText.hasFocus()) show();
    }

    public void onDestroy() {
        for (EditText e : registered) {
            e.setOnFocusChangeListener(null);
            e.setOnTouchListener(null);
        }
        registered.clear();
        editText = null;
        onKeyDoneListener = null;
        onKeyboardActionListener = null;
        hide();
    }

    private void show(EditText target) {
        editText = target;
        show();
    }

    private void onKey(int primaryCode, int[] keyCodes) {
        // Delete and done are always handled here. Other keys type only when no action listener is
        // set, and any action listener is then told of every key, delete and done included.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            delete();
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            if (keyboardView.getConfig().getDoneKeyEnable()) {
                if (onKeyDoneListener != null) {
                    onKeyDoneListener.onKey(editText, primaryCode);
                } else {
                    hide();
                }
            }
        } else if (onKeyboardActionListener == null) {
            insert(labelOf(primaryCode));
        }
        if (onKeyboardActionListener != null) onKeyboardActionListener.onKey(primaryCode, keyCodes);
    }

    private CharSequence labelOf(int code) {
        Keyboard keyboard = keyboardView.getKeyboard();
        if (keyboard != null) {
            for (Keyboard.Key key : keyboard.getKeys()) {
                // Matches on the key's first code and returns its label; the label can be null for
                // an icon key, and then insert does nothing.
                if (key.codes.length > 0 && key.codes[0] == code) return key.label;
            }
        }
        // Reached only when no key matches: a positive code becomes its character, e.g. 65 gives
        // "A", while zero or a negative code gives null.
        return code > 0 ? String.valueOf((char) code) : null;
    }

    private void insert(CharSequence text) {
        if (editText == null || text == null) return;
        Editable editable = editText.getText();
        // Selection ends can come reversed, or as -1 with no selection, so min and max put them in
        // order and negatives clamp to 0. A selection from 5 back to 2 is replaced as 2..5.
        int start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        int end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        editable.replace(start, end, text);
    }

    private void delete() {
        if (editText == null) return;
        Editable editable = editText.getText();
        int start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        int end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        // A selection is removed whole; with only a caret, the character before it goes, and at
        // position 0 nothing changes.
        if (start != end) {
            editable.delete(start, end);
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    private final KeyboardView.OnKeyboardActionListener actionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
            if (vibrationEffectEnabled) {
                // The haptic tap comes on press, before any action listener hears of the press.
                keyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }
            if (onKeyboardActionListener != null) onKeyboardActionListener.onPress(primaryCode);
        }

        @Override
        public void onRelease(int primaryCode) {
            if (onKeyboardActionListener != null) onKeyboardActionListener.onRelease(primaryCode);
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            KingKeyboard.this.onKey(primaryCode, keyCodes);
        }

        @Override
        public void onText(CharSequence text) {
            // Inserts the text itself only when no action listener is set, mirroring onKey.
            if (onKeyboardActionListener != null) {
                onKeyboardActionListener.onText(text);
            } else {
                insert(text);
            }
        }

        @Override
        public void swipeLeft() {
            if (onKeyboardActionListener != null) onKeyboardActionListener.swipeLeft();
        }

        @Override
        public void swipeRight() {
            if (onKeyboardActionListener != null) onKeyboardActionListener.swipeRight();
        }

        @Override
        public void swipeDown() {
            if (onKeyboardActionListener != null) onKeyboardActionListener.swipeDown();
        }

        @Override
        public void swipeUp() {
            if (onKeyboardActionListener != null) onKeyboardActionListener.swipeUp();
        }
    };
}
