/*
 * Declares an empty class with no fields or methods, so instances hold no data.
 */
package com.norrorel.modulegroup.home.entity;

public class GroupSearchSelectListEntity {
}
