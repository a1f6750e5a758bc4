/*
 * Supplies the asset database file name and an optional obsolete file name for the base manager to
 * delete.
 */
package com.solvator.library.db.base;

/**
 * DataBase config
 */
public abstract class BaseDBConfig {
    public abstract String getDBName();

    public abstract String getOldDBName();
}
