/*
 * AddressSelector casts its first three slots to these types; a level with no entries arrives as
 * null.
 */
package com.solvator.library.widget;

import com.solvator.library.bean.City;
import com.solvator.library.bean.County;
import com.solvator.library.bean.Province;

/**
 * Receives the province, city and district chosen in an {@link AddressSelector}.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county);
}
