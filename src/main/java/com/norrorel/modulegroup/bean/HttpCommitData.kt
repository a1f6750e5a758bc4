/*
 * Groups four required String values with an optional String-to-String HashMap that defaults to
 * null when omitted.
 */
package com.norrorel.modulegroup.bean

import java.util.HashMap

data class HttpCommitData(var packageSelection :String,
                          var type:String,
                          var position:String,
                          var tableId:String,
                          var hashMap: HashMap<String,String>? = null)
