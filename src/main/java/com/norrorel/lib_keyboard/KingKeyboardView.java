/*
 * Replaces the framework's key drawing with its own onDraw, which walks the keyboard's keys and
 * paints each one from the current Config. The Config is created from the screen density and can
 * be swapped whole through setConfig, which redraws every key. bounds is shared scratch state:
 * onDraw sets it for each key before drawText and drawIcon read it.
 */
package com.norrorel.lib_keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

/**
 * Draws the keys of the current keyboard in the look its {@link Config} gives: key, special-key
 * and done-key backgrounds (by the key's pressed state), the label or the delete icon, and the
 * done key's text. Touches are read by the framework view it extends.
 */
public class KingKeyboardView extends KeyboardView {

    /** The look of the keys; sizes are in pixels. */
    public static class Config {
        private Drawable keyBackground = new ColorDrawable(Color.WHITE);
        private Drawable specialKeyBackground = new ColorDrawable(Color.parseColor("#E6E6E6"));
        private Drawable doneKeyBackground = new ColorDrawable(Color.parseColor("#FF5000"));
        private Drawable deleteDrawable;
        private int keyTextColor = Color.BLACK;
        private Number keyTextSize;
        private Number labelTextSize;
        /**
         * Shown on the done key in place of any label the keyboard XML gives it.
         */
        private CharSequence keyDoneText = "完成";
        private int keyDoneTextColor = Color.WHITE;
        private Number keyDoneTextSize;
        private boolean doneKeyEnable = true;

        /**
         * Package-private, so code outside this package adjusts the instance from getConfig. Sizes
         * scale by density: at density 3, keys get 54 px text and longer labels 48 px.
         */
        Config(float density) {
            keyTextSize = 18 * density;
            labelTextSize = 16 * density;
            keyDoneTextSize = 16 * density;
        }

        public Drawable getKeyBackground() { return keyBackground; }
        public void setKeyBackground(Drawable keyBackground) { this.keyBackground = keyBackground; }
        public Drawable getSpecialKeyBackground() { return specialKeyBackground; }
        public void setSpecialKeyBackground(Drawable specialKeyBackground) { this.specialKeyBackground = specialKeyBackground; }
        public Drawable getDoneKeyBackground() { return doneKeyBackground; }
        public void setDoneKeyBackground(Drawable doneKeyBackground) { this.doneKeyBackground = doneKeyBackground; }
        public Drawable getDeleteDrawable() { return deleteDrawable; }
        public void setDeleteDrawable(Drawable deleteDrawable) { this.deleteDrawable = deleteDrawable; }
        public int getKeyTextColor() { return keyTextColor; }
        public void setKeyTextColor(int keyTextColor) { this.keyTextColor = keyTextColor; }
        /** Text size of a one-character label. */
        public Number getKeyTextSize() { return keyTextSize; }
        public void setKeyTextSize(Number keyTextSize) { this.keyTextSize = keyTextSize; }
        /** Text size of a longer label. */
        public Number getLabelTextSize() { return labelTextSize; }
        public void setLabelTextSize(Number labelTextSize) { this.labelTextSize = labelTextSize; }
        public CharSequence getKeyDoneText() { return keyDoneText; }
        public void setKeyDoneText(CharSequence keyDoneText) { this.keyDoneText = keyDoneText; }
        public int getKeyDoneTextColor() { return keyDoneTextColor; }
        public void setKeyDoneTextColor(int keyDoneTextColor) { this.keyDoneTextColor = keyDoneTextColor; }
        public Number getKeyDoneTextSize() { return keyDoneTextSize; }
        public void setKeyDoneTextSize(Number keyDoneTextSize) { this.keyDoneTextSize = keyDoneTextSize; }
        /** While false the done key does nothing. */
        public boolean getDoneKeyEnable() { return doneKeyEnable; }
        public void setDoneKeyEnable(boolean doneKeyEnable) { this.doneKeyEnable = doneKeyEnable; }
    }

    private Config config;
    /**
     * Centre alignment makes the x passed to drawText the middle of the text.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public KingKeyboardView(Context context) {
        super(context, null);
        config = new Config(context.getResources().getDisplayMetrics().density);
        // The popup key preview is turned off, so a press shows only through the key background's
        // state.
        setPreviewEnabled(false);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
        invalidateAllKeys();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        // super.onDraw is never called, so nothing is drawn until a keyboard is set, and only this
        // drawing appears.
        if (keyboard == null) return;
        for (Keyboard.Key key : keyboard.getKeys()) {
            // A key with no codes counts as 0 and gets the normal background.
            int code = key.codes.length > 0 ? key.codes[0] : 0;
            int left = getPaddingLeft() + key.x;
            int top = getPaddingTop() + key.y;
            bounds.set(left, top, left + key.width, top + key.height);
            // Done is checked first because its code is negative too; other negative codes, delete
            // among them, take the special background.
            Drawable background = code == Keyboard.KEYCODE_DONE ? config.doneKeyBackground
                    : code < 0 ? config.specialKeyBackground : config.keyBackground;
            if (background != null) {
                // Passing the key's drawable state lets a state-list background show the pressed
                // look. One drawable is reused for all keys, so its bounds are reset each time.
                background.setState(key.getCurrentDrawableState());
                background.setBounds(bounds);
                background.draw(canvas);
            }
            // With no delete drawable set, the delete key falls through to its XML label or icon.
            if (code == Keyboard.KEYCODE_DELETE && config.deleteDrawable != null) {
                drawIcon(canvas, config.deleteDrawable);
            } else if (code == Keyboard.KEYCODE_DONE) {
                drawText(canvas, config.keyDoneText, config.keyDoneTextColor, config.keyDoneTextSize);
            } else if (key.label != null) {
                drawText(canvas, key.label, config.keyTextColor,
                        key.label.length() > 1 ? config.labelTextSize : config.keyTextSize);
            } else if (key.icon != null) {
                drawIcon(canvas, key.icon);
            }
        }
    }

    private void drawText(Canvas canvas, CharSequence text, int color, Number size) {
        if (text == null) return;
        paint.setColor(color);
        paint.setTextSize(size.floatValue());
        // ascent is negative, so this centres the text vertically: ascent -40 and descent 10 put
        // the baseline 15 px below the key's centre.
        float baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text.toString(), bounds.exactCenterX(), baseline, paint);
    }

    private void drawIcon(Canvas canvas, Drawable icon) {
        // An icon without an intrinsic size gets half the key height, and either side is capped by
        // the key. A 100×60 key thus draws such an icon at 30×30, centred.
        int w = Math.min(icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : bounds.height() / 2, bounds.width());
        int h = Math.min(icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : bounds.height() / 2, bounds.height());
        int l = bounds.centerX() - w / 2;
        int t = bounds.centerY() - h / 2;
        icon.setBounds(l, t, l + w, t + h);
        icon.draw(canvas);
    }
}
