/*
 * An empty cart entity type that has no fields or methods.
 */
package com.norrorel.modulemall.cart.entity;

public class MallCartLovelyEntity {

}
