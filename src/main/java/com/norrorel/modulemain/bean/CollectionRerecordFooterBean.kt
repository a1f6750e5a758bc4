package com.norrorel.modulemain.bean

/**
 * @Description: 收款记录列表尾部（类型 2）
 */
class CollectionRerecordFooterBean : CollectionRerecordMultiBean(2)
