// Stand-in for XPopup 2.x (not served by any registry): the settings an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = false;
    public boolean isClickThrough = false;
    /** Dragging a bottom popup down is not offered here, so this is only recorded. */
    public boolean enableDrag = true;
    public int maxWidth;
    public int maxHeight;
    public float borderRadius = 15f;
    public SimpleCallback xPopupCallback;
}
