/*
 * Sealed root of the two payment result kinds that PayResultCenter branches on.
 */
package com.xx.anypay

sealed class PayResultType
