/*
 * An immutable district row: id and name are final, set once by the constructor, and getName
 * supplies the name to the selector.
 */
package com.solvator.library.bean;

/**
 * A district of the GaoDe address database (table gaodedistrict).
 */
public class County extends BaseSelectorDataEntity {
    private final int id;
    private final String name;

    public County(int id, String name) {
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
