package com.norrorel.modulemain.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.BottomPopupView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.adapter.TextAdapter
import com.norrorel.modulemain.community.entity.ComplainEntity
import com.norrorel.modulemain.community.entity.TextEntity

/**
 * Two-level picker: the first grid lists the categories in data, the second lists the children of
 * the chosen category. sure receives the id of each choice.
 */
class CommunityCommentComplainPopup(
    context: Context, val content: String, val data: List<ComplainEntity>, private val sure: (roundID: Int, replyID: Int) -> Unit
): BottomPopupView(context) {

    private val adapter1: TextAdapter by lazy{TextAdapter()}
    private val adapter2: TextAdapter by lazy{TextAdapter()}

    /**
     * -1 means nothing is chosen. index2 is a position within data[index1].children.
     */
    private var index1 = -1
    private var index2 = -1

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.txt_content).text = content

        findViewById<RecyclerView>(R.id.complain_rcy_1).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.complain_rcy_1).adapter = adapter1
        adapter1.setNewData(data1())
        adapter1.setOnItemClickListener { _, _, position ->
            if (position != index1) {
                index1 = position
                // Cleared before data2 runs, so a child position from the old category is never
                // checked in the new list, where it may be out of range.
                index2 = -1
                // The list is rebuilt from the indexes, so exactly one item stays checked.
                adapter1.setNewData(data1())
                adapter2.setNewData(data2(position))

                findViewById<TextView>(R.id.txt_details).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.complain_rcy_2).visibility = View.VISIBLE
            }
        }


        findViewById<RecyclerView>(R.id.complain_rcy_2).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.complain_rcy_2).adapter = adapter2
        adapter2.setOnItemClickListener { _, _, position ->
            if (position != index2) {
                index2 = position
                // index1 is already set here, because the second grid only becomes visible after a
                // category click.
                adapter2.setNewData(data2(index1))
            }
        }


        findViewById<TextView>(R.id.txt_submit).singleClick {
            // Both levels must be chosen. Picking only a category shows the toast and keeps the
            // popup open.
            if (index1 != -1 && index2 != -1) {
                sure.invoke(data[index1].id, data[index1].children[index2].id)
                dismiss()
            } else {
                ToastUtils.showLong("请选择举报类别")
            }
        }

        findViewById<ImageView>(R.id.img_close).singleClick {
            dismiss()
        }
    }


    /**
     * Builds a fresh list on each call. Only index1 sets the check, so the first call checks
     * nothing.
     */
    private fun data1(): MutableList<TextEntity> {
        val data = mutableListOf<TextEntity>()
        this.data.forEach {
            data.add(TextEntity(it.name, false))
        }
        if (index1 != -1) {
            data[index1].isCheck = true
        }
        return data
    }

    private fun data2(position: Int): MutableList<TextEntity> {
        val data = mutableListOf<TextEntity>()
        this.data[position].children.forEach {
            data.add(TextEntity(it.name, false))
        }
        if (index2 != -1) {
            data[index2].isCheck = true
        }
        return data
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_complain
    }

}
