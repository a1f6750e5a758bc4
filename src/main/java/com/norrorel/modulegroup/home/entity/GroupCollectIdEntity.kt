/*
 * Wraps one nullable collect_id string; unlike most entities here, not Serializable.
 */
package com.norrorel.modulegroup.home.entity

data class GroupCollectIdEntity(
        var collect_id :String?
)
