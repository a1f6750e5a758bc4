/*
 * Builds a four-level selector whose Loader sends each level to one of the listener's list
 * methods, and sends the completed choice back to the same listener.
 */
package com.solvator.library.widget2;

import android.content.Context;

import com.solvator.library.widget.AddressSelector;
import com.solvator.library.widget.BottomDialog;

/**
 * A bottom address dialog with four levels (province, city, county, street), whose entries the
 * listener supplies (the JD address database in this app).
 */
public class BottomDialog2 extends BottomDialog {

    public BottomDialog2(Context context, OnAddressSelectedListener2 listener) {
        super(context, new AddressSelector(context, 4, (level, parent) -> {
            switch (level) {
                case 0:
                    return listener.getProvinceList();
                case 1:
                    return listener.getCityList(parent);
                case 2:
                    return listener.getCountryList(parent);
                // Level 3 and any deeper level ask for streets; the parent is the entry chosen one
                // level up.
                default:
                    return listener.getStreetList(parent);
            }
        }));
        // Replaces any listener set before; trailing slots are null when a level had no entries.
        getSelector().setOnSelectedListener(selected ->
                listener.onAddressSelected(selected[0], selected[1], selected[2], selected[3]));
    }
}
