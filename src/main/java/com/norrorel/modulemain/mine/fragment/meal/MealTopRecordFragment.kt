/*
 * Shows a paged list of meal records of one type, fetched directly through HttpManager and
 * ApiServicer rather than a presenter, with a hint layout for the loading and error states.
 * initView sets up the list and the refresh and load-more listeners, shows the loading state and
 * fetches page 1. On page 1, getData's observer replaces the rows and passes the balance to the
 * host activity; on later pages it appends. The host must be a MealTopRecordActivity, because the
 * balance is handed over through a cast. The refresh listener, the load-more listener and the
 * observer all share the page counter.
 */
package com.norrorel.modulemain.mine.fragment.meal

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.action.StatusAction
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.meal.MealTopRecordActivity
import com.norrorel.modulemain.mine.adapter.MealTopRecordAdapter
import com.norrorel.modulemain.mine.entity.MealTopRecordEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import kotlinx.android.synthetic.main.fragment_meal_top_record.view.*

class MealTopRecordFragment : BaseMvpViewFragment(), StatusAction {
    // Holds the page to fetch next; the observer reads it to tell the first page from later ones.
    var page = 1
    private val mAdapter by lazy {
        MealTopRecordAdapter()
    }

    companion object {
        /**
         * The type is stored under "type", and getData sends it with every request.
         */
        fun newInstance(type: Int): MealTopRecordFragment {
            val fragment = MealTopRecordFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment

        }
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_meal_top_record
    }

    override fun initView(view: View) {
        requireView().rcy.layoutManager = LinearLayoutManager(context)
        requireView().rcy.adapter = mAdapter
        mAdapter.emptyView = View.inflate(context, R.layout.view_empty_normal, null)
        requireView().srl.setOnRefreshListener {
            page = 1
            getData()
        }
        requireView().srl.setOnLoadMoreListener {
            // Incremented before the request and restored on failure, so the next load more asks
            // for the same page again.
            page++
            getData()
        }
        // Shows the loading state before the first request; showComplete replaces it on success,
        // and showError replaces it if that first page fails.
        showLoading()
        getData()

    }

    fun getData() {
        HttpManager.instance.createApi(ApiServicer::class.java).mealVipRecordList(getType(), page)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<MealTopRecordEntity>() {
                override fun onCompleted(msg: String?, entity: MealTopRecordEntity?) {
                    // Only the first page passes the balance to the host activity and clears the
                    // no-more-data flag.
                    if (page == 1) {
                        (activity as MealTopRecordActivity).setPrice(entity!!.balance)
                        mAdapter.setNewData(entity.data)
                        showComplete()
                        requireView().srl.setNoMoreData(false)
                    } else {
                        mAdapter.addData(entity!!.data)
                    }
                    // Any empty page, first or later, turns off further load more; a later refresh
                    // that returns rows clears this through setNoMoreData(false).
                    if (entity!!.data.size == 0) {
                        requireView().srl.finishLoadMoreWithNoMoreData()
                    }
                    // Runs on every successful response, after the no-more-data state has been
                    // set.
                    requireView().srl.finishRefreshLoad()
                }

                override fun onError(error: String?, code: String?) {
                    requireView().srl.finishRefreshLoad()
                    if (page > 1) page--
                    if (page == 1 && mAdapter.data.isEmpty()) {
                        showError(error!!, View.OnClickListener {
                            showLoading()
                            getData()
                        })
                    }
                }

                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                }
            })
    }

    private fun getType(): Int {
        return arguments!!.getInt("type")
    }

    // Supplies the view that StatusAction needs, found by id in this fragment's layout.
    override fun getHintLayout(): HintLayout {
        return requireView().findViewById(R.id.hint_layout)
    }

    override fun initData() {

    }

    override fun initEvent(view: View) {

    }

}
