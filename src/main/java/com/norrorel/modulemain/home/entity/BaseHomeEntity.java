/*
 * Base type for home feed items: module_type, set by Gson, is also returned as the list adapter's
 * item view type.
 */
package com.norrorel.modulemain.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseHomeEntity implements MultiItemEntity {
    private int module_type;

    public int getModule_type() {
        return module_type;
    }

    public void setModule_type(int module_type) {
        this.module_type = module_type;
    }


    @Override
    public int getItemType() {
        return module_type;
    }
}
