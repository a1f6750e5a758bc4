// Stand-in for XPopup 2.x (not served by any registry): a list popup's pick.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
