// Stand-in for XPopup 2.x (not served by any registry): the confirm popup's confirm button.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
