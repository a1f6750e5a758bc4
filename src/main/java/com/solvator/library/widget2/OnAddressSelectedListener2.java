/*
 * The get methods are called as the user moves down, each with the entry chosen one level up. A
 * null or empty list ends the choice at the level above. onAddressSelected fires once no deeper
 * level has entries.
 */
package com.solvator.library.widget2;

import com.solvator.library.bean.BaseSelectorDataEntity;

import java.util.List;

/**
 * Feeds a {@link BottomDialog2} its four levels (province, city, county, street) and receives the
 * choice; a level that has no entries is passed as null.
 */
public interface OnAddressSelectedListener2 {

    void onAddressSelected(BaseSelectorDataEntity province, BaseSelectorDataEntity city,
                           BaseSelectorDataEntity county, BaseSelectorDataEntity street);

    List<? extends BaseSelectorDataEntity> getProvinceList();

    List<? extends BaseSelectorDataEntity> getCityList(BaseSelectorDataEntity province);

    List<? extends BaseSelectorDataEntity> getCountryList(BaseSelectorDataEntity city);

    List<? extends BaseSelectorDataEntity> getStreetList(BaseSelectorDataEntity country);
}
