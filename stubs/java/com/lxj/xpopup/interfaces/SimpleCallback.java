// Stand-in for XPopup 2.x (not served by any registry): the popup life-cycle callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** After the popup's content is inflated and its onCreate ran, once per popup. */
    public void onCreated(BasePopupView popupView) {
    }

    /** Each time, just before the popup appears. */
    public void beforeShow(BasePopupView popupView) {
    }

    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
