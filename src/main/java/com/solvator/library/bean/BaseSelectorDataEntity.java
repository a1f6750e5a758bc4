/*
 * Lets one selector list cities, districts and JD areas through getName alone.
 */
package com.solvator.library.bean;

/**
 * An entry the address selectors list: each level shows its entries by name.
 */
public abstract class BaseSelectorDataEntity {

    public abstract String getName();
}
