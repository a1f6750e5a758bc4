/*
 * Marks a failed payment, so PayResultCenter shows the error icon and retry label.
 */
package com.xx.anypay

object PayResultFailure: PayResultType()
