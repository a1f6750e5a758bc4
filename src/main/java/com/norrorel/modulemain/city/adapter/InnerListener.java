/*
 * dismiss receives a tapped cell's position and city; locate asks for a new location.
 */
package com.norrorel.modulemain.city.adapter;

import com.en.libcommon.bean.City;

/**
 * What the city lists report: a city picked, or a new location asked for.
 */
public interface InnerListener {
    void dismiss(int position, City data);

    void locate();
}
