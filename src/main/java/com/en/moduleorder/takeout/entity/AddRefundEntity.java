/*
 * Empty serializable type; it declares no state and no behavior beyond what Object provides.
 */
package com.en.moduleorder.takeout.entity;

import java.io.Serializable;

public class AddRefundEntity implements Serializable {
}
