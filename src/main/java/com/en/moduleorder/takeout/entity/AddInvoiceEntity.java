/*
 * Serializable marker type with no fields, constructors or methods of its own.
 */
package com.en.moduleorder.takeout.entity;

import java.io.Serializable;

public class AddInvoiceEntity implements Serializable {
}
