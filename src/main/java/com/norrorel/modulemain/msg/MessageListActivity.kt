/*
 * Shows the message centre as two fixed rows, one opening the system list and one the activity
 * list, each with a title and an unread badge filled from the presenter. The counts reload in
 * every onResume, so coming back from either list shows fresh numbers. onSuccess maps each entry
 * by its type onto the views of its row.
 */
package com.norrorel.modulemain.msg

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.en.libcommon.singleClick
import com.norrorel.modulemain.R
import com.norrorel.modulemain.msg.entity.MessageEntity
import com.norrorel.modulemain.msg.mvp.contract.MessageContract
import com.norrorel.modulemain.msg.mvp.presenter.MessagePresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

/**
 * The message centre: system and activity messages, each with its latest title and unread count
 * (CustomUser/userMessage2); a row opens that list.
 */
@Route(path = "/main/messageListActivity")
class MessageListActivity : BaseMvpActivity<MessageContract.Model, MessageContract.View, MessageContract.Presenter>(),
    MessageContract.View {

    override fun createPresenter(): MessageContract.Presenter = MessagePresenter()

    override fun getActivityLayoutId() = R.layout.activity_message_list

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "消息中心"
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).singleClick { finish() }
        findViewById<View>(R.id.rl_system_msg).singleClick { startActivity(SystemMessageActivity::class.java) }
        findViewById<View>(R.id.rl_activity_msg).singleClick { startActivity(ActivityMessageActivity::class.java) }
    }

    override fun onResume() {
        super.onResume()
        presenter.loadData()
    }

    override fun onSuccess(bean: List<MessageEntity>) {
        for (it in bean) {
            // Type 1 fills the system row and type 2 the activity row. Any other type is skipped
            // by continue, and a type missing from the list leaves its row as the layout drew it.
            val (title, unread) = when (it.type) {
                1 -> R.id.tv_system_msg to R.id.tv_unread_system
                2 -> R.id.tv_activity_msg to R.id.tv_unread_activity
                else -> continue
            }
            findViewById<TextView>(title).text = it.title
            findViewById<TextView>(unread).text = it.unread_amount
            // The badge shows only for a count above zero, and null or non-numeric text counts as
            // 0. So "3" shows it while "0" or "abc" hides it, though the text is set first either
            // way.
            findViewById<TextView>(unread).visibility = if ((it.unread_amount?.toIntOrNull() ?: 0) > 0) View.VISIBLE else View.GONE
        }
    }
}
