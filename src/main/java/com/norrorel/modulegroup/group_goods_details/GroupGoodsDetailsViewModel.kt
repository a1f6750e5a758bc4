/*
 * Backs the group-buy goods detail screen: it loads details through the repository, then processes
 * set-meal selections in LiveData builders on the IO dispatcher. getSetMealData parses each
 * category's required pick count from its title into xCheckY, using -1 when there is none.
 * selectMealLegal and calculatePrice then use xCheckY to tell set groups from free-choice groups.
 * commitData gathers the selected items into fresh groups, and calculatePrice prices the units
 * beyond each group's included ones and posts the result to commitDetailsBean. Items are copied
 * through a Gson serialize-and-parse round trip, so count edits never reach the caller's beans.
 */
package com.norrorel.modulegroup.group_goods_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.en.libcommon.mvvm.BaseViewModel
import com.google.gson.Gson
import com.norrorel.modulegroup.MealLegalEvent
import com.norrorel.modulegroup.bean.OutPackageGoodsDetailsProducts
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import java.util.ArrayList
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 团购商品详情
 */
class GroupGoodsDetailsViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never loads details never builds a repository.
     */
    private val mRepository by lazy { GroupGoodsDetailsRepository() }

    fun goodsDetails(goodsId: String): LiveData<GroupGoodsDetailsEntity> {
        // httpEmit and mStateLiveData come from BaseViewModel, which decides how the repository
        // result and request state are delivered.
        return httpEmit(mStateLiveData) { mRepository.goodsDetails(goodsId) }
    }

    /**
     * 处理选中的数据，过滤掉数量为0的
     */
    fun commitData(
        mealData: List<GroupGoodsDetailsEntity.GoodsDetailBean>,//所有套餐数据
        otherData: GroupGoodsDetailsEntity.GoodsDetailBean?//默认选中套餐数据
    ): LiveData<List<GroupGoodsDetailsEntity.GoodsDetailBean>> = liveData(Dispatchers.IO) {
        // Holds one new group for each input group that has at least one item with count above
        // zero; it contains copies of only those items and keeps the group's title and xCheckY.
        val newData = arrayListOf<GroupGoodsDetailsEntity.GoodsDetailBean>()
        mealData.forEach {
            val s = arrayListOf<GroupGoodsDetailsEntity.GoodsDetailBean.DataBean>()
            it.data.forEach { data ->
                if (data.count > 0) {
                    // The JSON round trip yields a separate DataBean, so the count subtraction
                    // further down changes only this copy and not the caller's mealData.
                    val data2 = Gson().fromJson(
                        Gson().toJson(data),
                        GroupGoodsDetailsEntity.GoodsDetailBean.DataBean::class.java
                    )
                    s.add(data2)
                }
            }
            // Groups with nothing selected are left out entirely.
            if (s.isNotEmpty()) {
                val data = GroupGoodsDetailsEntity.GoodsDetailBean()
                data.data = s
                data.category_title = it.category_title
                data.setxCheckY(it.getxCheckY())
                newData.add(data)
            }
        }

        // Items that also appear in otherData, matched on title, num, price and unit, are deducted
        // from the groups. Equal counts drop the item, a larger group count is reduced by the
        // other count, and a smaller one is left as is. Example: a group count of 3 against an
        // other count of 1 leaves 2.
        if (otherData != null) {
            // Iterating over toList() snapshots lets the loop remove from newData and n.data
            // without a ConcurrentModificationException.
            newData.toList().forEach { n ->
                n.data.toList().forEach { d ->
                    otherData.data.toList().forEach { o ->
                        if (o.title == d.title && o.num == d.num && o.price == d.price && o.unit == d.unit) {
                            if (o.count == d.count) {
                                n.data.remove(d)
                            } else if (d.count > o.count) {
                                d.count -= o.count
                            }
                            // A group emptied by these removals is dropped from the result.
                            if (n.data.isNullOrEmpty()) {
                                newData.remove(n)
                            }
                        }
                    }
                }
            }
            // otherData is appended last and is not copied, so the emitted list holds the caller's
            // own object.
            newData.add(otherData)
        }

        emit(newData)
    }

    /**
     * 查看是否符合最低要求
     */
    fun selectMealLegal(mealData: List<GroupGoodsDetailsEntity.GoodsDetailBean>): LiveData<MealLegalEvent> =
        liveData(Dispatchers.IO) {
            var sumX = 0//所有套餐需要满足的数量
            var sumOther = 0//其他商品的数量
            val selectedData =
                arrayListOf<GroupGoodsDetailsEntity.GoodsDetailBean.DataBean>()//所有套餐已选中的数据
            val otherData =
                arrayListOf<GroupGoodsDetailsEntity.GoodsDetailBean.DataBean>()//其他商品已选中的数据
            // Selected means count above zero. The selected items of all set groups go into one
            // list, so sumX is compared with the combined total rather than checked per group.
            mealData.forEach { mData ->
                //套餐的数据
                if (mData.getxCheckY() != -1) {
                    sumX += mData.getxCheckY()
                    mData.data.forEach { data ->
                        if (data.count > 0) {//找到所有已经选中的
                            selectedData.add(data)
                        }
                    }
                } else {
                    //对于不需要满足数量的，至少需要点一个
                    sumOther += mData.data.size
                    // sumOther counts every item in the group, so the check below passes only when
                    // every one of these items has a count above zero.
                    mData.data.forEach { data ->
                        if (data.count > 0) {//找到所有已经选中的
                            otherData.add(data)
                        }
                    }
                }
            }

            //如果两组数据都为空，证明一个都没选
            if (selectedData.isEmpty() && otherData.isEmpty()) {
                // Results are 1 when nothing is selected, 3 when requirements are not met and 2
                // when the selection is acceptable. Example: set groups needing 2 and 1 plus a
                // two-item free group give sumX 3 and sumOther 2; selecting three set items and
                // both free items emits 2.
                emit(MealLegalEvent(1))
            } else if (selectedData.size < sumX || otherData.size != sumOther) {
                emit(MealLegalEvent(3))
            } else {
                emit(MealLegalEvent(2))
            }
        }

    /**
     * 套餐数据初始化
     */
    fun getSetMealData(
        maxItemSum: Int,
        mData: List<GroupGoodsDetailsEntity.GoodsDetailBean>
    ): LiveData<ArrayList<GroupGoodsDetailsEntity.GoodsDetailBean>> =
        liveData(Dispatchers.IO) {
            val newData = arrayListOf<GroupGoodsDetailsEntity.GoodsDetailBean>()
            mData.forEach {

                //套餐的数据
                var categoryTitle = ""
                try {
                    // Finds each run of digits, 选 and digits in the title. The loop keeps the last
                    // match, and the number after 选 becomes xCheckY. Example: a title ending in
                    // 5选3 gives 3.
                    val p = Pattern.compile("\\d+选\\d+")
                    val m = p.matcher(it.category_title!!)
                    while (m.find()) {
                        categoryTitle = m.group(0)
                    }
                    // With no match, categoryTitle stays empty, split returns one element and
                    // index 1 throws. A null title or a number too large for Int also throws.
                    // Every one of these cases lands in the catch and sets the group to -1,
                    // meaning no required count.
                    it.setxCheckY(categoryTitle.split("选")[1].toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.setxCheckY(-1)
                }
                // Sorts the caller's list in place by ascending price and emits the same bean
                // objects, not copies.
                it.data.sortBy { c -> c.price }
                newData.add(it)
            }
            emit(newData)
        }

    /**
     * Receives each result of calculatePrice; observers get the most recently posted value.
     */
    val commitDetailsBean by lazy {
        MutableLiveData<OutPackageGoodsDetailsProducts>()
    }

    /**
     * 计算多余的商品 并返回计算后的商品数据，用来刷新商品详情
     */
    fun calculatePrice(
        goodsDetails: List<GroupGoodsDetailsEntity.GoodsDetailBean>,
        title: String
    ) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared; the
        // pricing loop itself runs on the IO dispatcher.
        viewModelScope.launch {
            // finalPrice is only added to inside the IO block and read after withContext returns, so the
            // reads and writes never overlap.
            var finalPrice = 0f
            val newData = withContext(Dispatchers.IO) {
                val filterData = arrayListOf<GroupGoodsDetailsEntity.GoodsDetailBean.DataBean>()
                goodsDetails.forEachIndexed { _, bean ->
                    if (bean.getxCheckY() != -1) {
                        val data =
                            arrayListOf<GroupGoodsDetailsEntity.GoodsDetailBean.DataBean>()
                        bean.data.forEach {
                            if (it.count > 0) {
                                val newBean = Gson().fromJson(
                                    Gson().toJson(it),
                                    GroupGoodsDetailsEntity.GoodsDetailBean.DataBean::class.java
                                )
                                data.add(newBean)
                            }
                        }
                        // With exactly xCheckY distinct items, one unit of each counts as
                        // included, and only count minus 1 is charged and listed.
                        if (data.size == bean.getxCheckY()) {
                            data.forEach {
                                val price = it.price ?: 0f
                                if (it.count > 1) {
                                    val newBean = Gson().fromJson(
                                        Gson().toJson(it),
                                        GroupGoodsDetailsEntity.GoodsDetailBean.DataBean::class.java
                                    )
                                    newBean.count = it.count - 1
                                    filterData.add(newBean)
                                    finalPrice += (it.count - 1) * price
                                }
                            }
                        } else if (data.size < bean.getxCheckY()) {
                            data.forEach {
                                val s = it.count - 1
                                val price = it.price ?: 0f
                                if (s > 0) {
                                    finalPrice += s * price
                                    val newBean = Gson().fromJson(
                                        Gson().toJson(it),
                                        GroupGoodsDetailsEntity.GoodsDetailBean.DataBean::class.java
                                    )
                                    newBean.count = s
                                    filterData.add(newBean)
                                }
                            }
                        } else {
                            val newData = arrayListOf<GroupGoodsDetailsEntity.GoodsDetailBean.DataBean>()
                            val oldData = arrayListOf<GroupGoodsDetailsEntity.GoodsDetailBean.DataBean>()
                            // With more distinct items than xCheckY, the first intExtra items in
                            // list order are charged for their whole count, and the rest each keep
                            // one included unit. Example: xCheckY 2 with A(count 1, price 5), B(2,
                            // 8) and C(1, 10) gives intExtra 1, so A adds 5, B adds 8 and C adds
                            // nothing, for a finalPrice of 13 with A×1 and B×1 listed. If the
                            // lists came through getSetMealData they are sorted by price, so the
                            // fully charged items are the cheapest.
                            val intExtra = data.size - bean.getxCheckY()
                            data.forEachIndexed { n, data ->
                                if (n <= intExtra - 1) {
                                    newData.add(data)
                                } else {
                                    oldData.add(data)
                                }
                            }

                            newData.forEach {
                                finalPrice += (it.price ?: 0f) * (it.count)
                                val newBean = Gson().fromJson(
                                    Gson().toJson(it),
                                    GroupGoodsDetailsEntity.GoodsDetailBean.DataBean::class.java
                                )
                                newBean.count = it.count
                                filterData.add(newBean)
                            }

                            oldData.forEach {
                                if (it.count > 1) {
                                    finalPrice += (it.price ?: 0f) * (it.count - 1)
                                    val newBean = Gson().fromJson(
                                        Gson().toJson(it),
                                        GroupGoodsDetailsEntity.GoodsDetailBean.DataBean::class.java
                                    )
                                    newBean.count = it.count - 1
                                    filterData.add(newBean)
                                }
                            }
                        }
                    } else {
                        // In groups with xCheckY -1, one unit of every item is included and only
                        // the remainder is charged.
                        bean.data.forEach {
                            val s = it.count - 1
                            val price = it.price ?: 0f
                            if (s > 0) {
                                finalPrice += s * price
                                val newBean = Gson().fromJson(
                                    Gson().toJson(it),
                                    GroupGoodsDetailsEntity.GoodsDetailBean.DataBean::class.java
                                )
                                newBean.count = s
                                filterData.add(newBean)
                            }
                        }
                    }
                }
                filterData
            }
            // postValue delivers the result to observers on the main thread. An empty extras list
            // is sent as null; otherwise the extras are wrapped in one group titled with title.
            commitDetailsBean.postValue(
                OutPackageGoodsDetailsProducts(
                    finalPrice,
                    if (newData.isEmpty()) {
                        null
                    } else GroupGoodsDetailsEntity.GoodsDetailBean().apply {
                        this.category_title = title
                        this.data = newData
                    })
            )
        }
    }

}
