package com.en.moduleorder.takeout.entity

/**
 * A goods line of a takeout rating: type -1 not rated, 0 liked, 1 disliked.
 */
data class EvaluateShopsEntity(var name: String, var id: String, var type: Int)
