/*
 * Declares an empty class with no fields or members.
 */
package com.norrorel.modulemain

class SendReUnionCode
