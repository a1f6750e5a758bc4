/*
 * Declares an empty class with no fields, methods or supertype other than Object.
 */
package com.norrorel.modulemain.home.entity;

public class MainSearchSelectListEntity {
}
