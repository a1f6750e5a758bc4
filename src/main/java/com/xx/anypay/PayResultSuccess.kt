/*
 * Marks a successful payment, so PayResultCenter shows the success icon and order label.
 */
package com.xx.anypay

object PayResultSuccess: PayResultType()
