/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.norrorel.modulegroup.home.entity;

public class GroupPingPayOrderEntity {
}
