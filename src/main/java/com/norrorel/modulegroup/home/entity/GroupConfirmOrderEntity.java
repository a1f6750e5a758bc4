/*
 * Declares an empty class whose instances carry no fields or behaviour.
 */
package com.norrorel.modulegroup.home.entity;

public class GroupConfirmOrderEntity {

}
