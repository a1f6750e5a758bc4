/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.en.libcommon.mvvm.entity

class ClearBottomNumberEvent
