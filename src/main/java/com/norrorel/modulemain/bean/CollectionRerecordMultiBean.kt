/*
 * Fixes a row's view type at construction; getItemType always returns it, and the class is open.
 */
package com.norrorel.modulemain.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the collection records list; its type (CollectionRerecordType) picks the row layout.
 */
open class CollectionRerecordMultiBean(private val type: Int) : MultiItemEntity {
    override fun getItemType(): Int = type
}
