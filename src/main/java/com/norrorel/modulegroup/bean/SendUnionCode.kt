/*
 * Wraps one mutable HashMap of strings; data-class equality compares that map.
 */
package com.norrorel.modulegroup.bean

import java.util.HashMap

data class SendUnionCode(var map:HashMap<String,String>)
