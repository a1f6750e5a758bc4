/*
 * Holds one province row's id and display name; AddressSelector passes the id to the city lookup
 * and shows getName in its list.
 */
package com.solvator.library.bean;

/**
 * A province of the GaoDe address database (table gaodeprovince).
 */
public class Province extends BaseSelectorDataEntity {
    private final int id;
    private final String name;

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
