/*
 * The presenter delivers loaded content through this single method; BaseMvpLoadView extends it.
 */
package com.xx.baseuilibrary.mvp.load;

/**
 * setData of BaseMvpLoadView, declared in Java so that implementations may take the data as a
 * nullable or as a non-null type: views and their base classes use both forms.
 */
public interface BaseMvpDataView<Data> {

    void setData(Data data);
}
