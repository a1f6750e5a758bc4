/*
 * Pairs conditions_info, whose six strings hold the num and amount figures with their over_ and
 * need_ counterparts, with the list of upgrade options.
 */
package com.norrorel.modulemain.mine.entity

/**
 * The agent-upgrade options (AllianceMember/upgradeOption) and the progress on the two upgrade
 * tasks. isCheck marks the option chosen on screen.
 */
data class HxbUpEntity(
    var conditions_info: ConditionsInfoBean = ConditionsInfoBean(),
    var data: List<DataBean> = listOf()
) {
    data class ConditionsInfoBean(
        var num: String = "",
        var amount: String = "",
        var over_num: String = "",
        var over_amount: String = "",
        var need_num: String = "",
        var need_amount: String = ""
    )

    /**
     * isCheck is an Int, 0 by default, rather than a Boolean, and it is part of equals and copy.
     */
    data class DataBean(
        var id: Int = 0,
        var title: String = "",
        var join_fee_text: String = "",
        var fee: String = "",
        var goods: List<String> = listOf(),
        var isCheck: Int = 0
    )
}
