/*
 * A data-free singleton case of the sealed LoadMoreState.
 */
package com.en.libcommon

object FinishLoadMore : LoadMoreState()
