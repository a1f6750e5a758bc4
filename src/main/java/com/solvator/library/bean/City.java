/*
 * An immutable city row: all three fields are final and set only by the constructor, in the order
 * id, name, code, and getName gives the selector the city name.
 */
package com.solvator.library.bean;

/**
 * A city of the GaoDe address database (table gaodecity), with its telephone city code.
 */
public class City extends BaseSelectorDataEntity {
    private final int id;
    private final String name;
    private final String code;

    public City(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
