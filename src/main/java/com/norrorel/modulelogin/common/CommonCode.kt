/*
 * Holds two integer codes as instance properties, readable only through a CommonCode object.
 */
package com.norrorel.modulelogin.common

class CommonCode {

   val VERIFYCODE_TYPE=1
   val ACCOUNT_TYPE=2
}
