/*
 * Holds int constants for the three location states: locating, success and failure. It also
 * defines an annotation for marking values of that kind.
 */
package com.norrorel.modulemain.city.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定位状态
 */
public class LocateState {
    // 定位中
    public static final int LOCATING = 0x0000007b;
    // 定位成功
    public static final int SUCCESS = 0x00000084;
    // 定位失败
    public static final int FAILURE = 0x00000141;
    /**
     * With SOURCE retention the annotation is discarded at compile time, so it cannot be seen at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

    }
}
