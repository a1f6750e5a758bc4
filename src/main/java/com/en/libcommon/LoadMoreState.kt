/*
 * Sealed root of the load-more states, so subclasses stay in this package and module.
 */
package com.en.libcommon

sealed class LoadMoreState
