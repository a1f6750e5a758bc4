// Stand-in for XPopup 2.x (not served by any registry): the popup base, a layer shown over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A popup is a full-size layer added on top of the activity's content (android.R.id.content), with a shadow behind
 * its content container; dismiss removes it.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the inflated implementation layout; sized by getMaxWidth/getMaxHeight/getPopupWidth/getPopupHeight. */
    final FrameLayout popupContainer;
    /** Where the shadow starts (a part-shadow popup leaves the area above its anchor uncovered). */
    protected int shadowTop;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable attachTask = this::attach;
    private boolean created, showing, showPending, destroyed;
    private Activity activity;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth(), getPopupWidth()),
                        limit(heightMeasureSpec, getMaxHeight(), getPopupHeight()));
            }
        };
        addView(popupContainer, containerLayoutParams());
        setFocusableInTouchMode(true);
    }

    private static int limit(int spec, int max, int exact) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
        if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && size <= max)) return spec;
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** Where the content container sits in the popup layer; centered by default. */
    protected FrameLayout.LayoutParams containerLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The popup's content view; the implementation layout by default. */
    protected View createImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    /** Once, the first time the popup shows, after its content is inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    /** Each time the popup shows, just before onShow (the library animates the content in here). */
    protected void doShowAnimation() {
    }

    protected void onDismiss() {
    }

    /** When the host activity is destroyed, for a popup that was created. */
    protected void onDestroy() {
    }

    /** 0 means no limit. */
    public int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    public int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** 0 means as the content measures. */
    public int getPopupWidth() {
        return 0;
    }

    public int getPopupHeight() {
        return 0;
    }

    /** Shows the popup on the next pass of the main loop, as the library does. */
    public BasePopupView show() {
        if (showing || showPending || destroyed) return this;
        Activity host = findActivity(getContext());
        if (host == null || host.isFinishing()) return this;
        activity = host;
        showPending = true;
        handler.post(attachTask);
        return this;
    }

    public boolean isShow() {
        return showing || showPending;
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public void dismiss() {
        if (showPending) {
            showPending = false;
            handler.removeCallbacks(attachTask);
            return;
        }
        if (!showing) return;
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        // The layer goes at once, with no dismiss animation; XPopup animates the content out first
        // and calls onDismiss only after the animation time.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    private void attach() {
        showPending = false;
        if (activity.isFinishing() || destroyed) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            popupContainer.addView(createImplView(popupContainer));
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dismiss();
                        destroyed = true;
                        onDestroy();
                    }
                });
            }
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        focusContent();
        doShowAnimation();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    }

    private void focusContent() {
        EditText editText = popupInfo.autoFocusEditText ? findEditText(popupContainer) : null;
        if (editText == null) {
            requestFocus();
            return;
        }
        editText.requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The back key closes the popup when the builder allows it; either way it goes no further. */
    private void onBackKey() {
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // a touch above the shadow is not the popup's: it reaches the views below
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getY() < shadowTop) return false;
        return super.dispatchTouchEvent(ev);
    }

    /** Touches that no view of the content took: outside the content they may dismiss, or pass through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect bounds = new Rect();
            popupContainer.getHitRect(bounds);
            if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                if (popupInfo.isDismissOnTouchOutside) dismiss();
                if (popupInfo.isClickThrough) return false;
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.save();
            canvas.clipRect(0, shadowTop, getWidth(), getHeight());
            canvas.drawColor(SHADOW_COLOR);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
