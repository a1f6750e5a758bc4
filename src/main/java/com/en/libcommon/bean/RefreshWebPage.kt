/*
 * Empty class with no state; an instance conveys meaning by type only.
 */
package com.en.libcommon.bean

class RefreshWebPage
