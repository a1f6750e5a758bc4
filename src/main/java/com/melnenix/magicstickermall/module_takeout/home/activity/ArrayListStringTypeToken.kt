/*
 * Gson type token that keeps the generic type ArrayList<String?>? available at runtime despite
 * erasure.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import com.google.gson.reflect.TypeToken

class ArrayListStringTypeToken : TypeToken<ArrayList<String?>?>()
