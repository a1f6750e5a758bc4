/*
 * Fieldless marker class; only its type distinguishes one from other objects.
 */
package com.norrorel.modulemain.bean

class HomeLoadDataFinishEntity
