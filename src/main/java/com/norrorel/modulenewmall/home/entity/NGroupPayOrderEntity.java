/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.norrorel.modulenewmall.home.entity;

public class NGroupPayOrderEntity {
}
