/*
 * An immutable area row: its five fields are final, all Strings, and set once by the constructor
 * in the order id, name, parent id, level, code. getName hands the selector the area name. Keep
 * that argument order, since swapping two String arguments still compiles and silently stores the
 * wrong values.
 */
package com.solvator.library.bean;

/**
 * An area of the JD address database (table t_kpl_area): a province, city, county or street,
 * as its level says. Children name it by its area code in their parent_area_id.
 */
public class JDAddressDataEntity extends BaseSelectorDataEntity {
    private final String areaId;
    private final String areaName;
    private final String parentAreaId;
    private final String level;
    private final String areaCode;

    public JDAddressDataEntity(String areaId, String areaName, String parentAreaId, String level, String areaCode) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.parentAreaId = parentAreaId;
        this.level = level;
        this.areaCode = areaCode;
    }

    @Override
    public String getName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
