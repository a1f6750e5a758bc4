/*
 * A data-free singleton LoadMoreState case, distinguished from FinishLoadMore by identity.
 */
package com.en.libcommon

object  FinishLoadMoreNoData : LoadMoreState()
