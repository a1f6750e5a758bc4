/*
 * Wraps suspend calls that return BaseBean into a LiveData of their data, plus a separate stream
 * of StateActionEvent values so a screen can follow loading, success, empty, error and finish
 * apart from the data. Each helper sets LoadState when stateCarried is true, runs the block,
 * branches on isSuccess, turns any thrown exception into a message through httpState, and sets
 * FinishState last in finally. httpEmit and httpRefreshEmit take the state channel explicitly,
 * while the deprecated emit and launch default to mStateLiveData. The liveData builder only runs
 * its block once the returned LiveData has an active observer.
 */
package com.en.libcommon.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.ApiFaileException
import com.en.httputil.entity.BaseBean
import com.en.httputil.entity.BaseRefreshData
import com.en.httputil.entity.isSuccess
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    /**
     * Default state channel used by emit and launch, so several calls made with the default write
     * their events into this one LiveData.
     */
    val mStateLiveData = MutableLiveData<StateActionEvent>()


    /**
     *@desc 请采用httpEmit方法
     */
    @Deprecated("请采用httpEmit")
    fun <T> emit(
        stateLiveData: MutableLiveData<StateActionEvent> = mStateLiveData,
        stateCarried: Boolean = true,
        block: suspend () -> BaseBean<T>
    ) = liveData {
        try {
            // Setting value directly works because the liveData builder runs its block on the main
            // dispatcher.
            if (stateCarried) stateLiveData.value = LoadState
            val result = block()
            if (isSuccess(result)) {
                stateLiveData.value = SuccessState
                emit(result.data)
                // Observers see SuccessState first and then SuccessEmptyState for a null payload,
                // whereas httpEmit sets only one of the two.
                if (result.data == null && stateCarried) stateLiveData.value = SuccessEmptyState
            } else {
                stateLiveData.value = ErrorState(result.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stateLiveData.value = ErrorState(httpState(e))
        } finally {
            // Runs after every path, the error branch included, so FinishState is the last state
            // event of each call.
            stateLiveData.value = FinishState
        }
    }

    /**
     *@desc 请采用httpEmit方法
     */
    @Deprecated("请采用httpEmit")
    fun <T> launch(
        stateLiveData: MutableLiveData<StateActionEvent> = mStateLiveData,
        stateCarried: Boolean = true,
        data: MutableLiveData<T>? = null,
        block: suspend () -> BaseBean<T>
    ) {
        viewModelScope.launch {
            try {
                if (stateCarried) stateLiveData.value = LoadState
                val result = block()
                if (isSuccess(result)) {
                    stateLiveData.value = SuccessState
                    // postValue hands the data to the main thread later, so it can reach observers
                    // after the state events that are set synchronously around it.
                    data?.postValue(result.data)
                    if (result.data == null && stateCarried) stateLiveData.value = SuccessEmptyState
                } else {
                    stateLiveData.value = ErrorState(result.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                stateLiveData.value = ErrorState(httpState(e))
            } finally {
                stateLiveData.value = FinishState
            }
        }
    }

    /**
     *@desc  http emit
     */
    fun <T> httpEmit(
        stateLiveData: MutableLiveData<StateActionEvent>,
        stateCarried: Boolean = true,
        block: suspend () -> BaseBean<T>
    ) = liveData {
        try {
            if (stateCarried) stateLiveData.value = LoadState
            val result = block()
            if (isSuccess(result)) {
                val emitData = result.data
                // Empty means a null payload or an empty List; for example, data = emptyList()
                // gives SuccessEmptyState, yet the empty list is still emitted below. With
                // stateCarried false, SuccessState is set even for null.
                if (stateCarried && (emitData == null || (emitData is List<*> && emitData.isEmpty()))) {
                    stateLiveData.value = SuccessEmptyState
                } else {
                    stateLiveData.value = SuccessState
                }
                emit(emitData)
            } else {
                stateLiveData.value = ErrorState(result.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stateLiveData.value = ErrorState(httpState(e))
            LogUtils.e("网络请求异常:${e.message}")
            // Besides the state event and the log, the mapped message is also shown as a toast.
            ToastUtils.showShort(httpState(e))
        } finally {
            stateLiveData.value = FinishState
        }
    }

    fun <T> httpRefreshEmit(
        stateLiveData: MutableLiveData<StateActionEvent>,
        stateCarried: Boolean = true,
        block: suspend () -> BaseBean<BaseRefreshData<T>>
    ) = liveData {
        try {
            if (stateCarried) stateLiveData.value = LoadState
            val result = block()
            if (isSuccess(result)) {
                val listData = result.data?.data
                // Checks the inner list of the refresh wrapper; when it is null or empty, nothing
                // is emitted, so the returned LiveData gets no value for an empty page. With
                // stateCarried false, the wrapper is emitted even then.
                if (stateCarried && (listData == null || listData.isEmpty())) {
                    stateLiveData.value = SuccessEmptyState
                } else {
                    stateLiveData.value = SuccessState
                    emit(result.data)
                }
            } else {
                stateLiveData.value = ErrorState(result.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stateLiveData.value = ErrorState(httpState(e))
            LogUtils.e("网络请求异常:${e.message}")
        } finally {
            stateLiveData.value = FinishState
        }
    }


    /**
     * 根据异常获取网络请求提示
     */
    fun httpState(throwable: Throwable): String {
        // Types not matched below keep this generic message; an HttpException with code 403, for
        // example, also keeps it, since only 500 and 404 are mapped.
        var errorData = "网络请求异常,请稍后再试..."
        if (throwable is ApiFaileException) {
            // An ApiFaileException without a message keeps the default text.
            errorData = throwable.message ?: errorData
        } else if (throwable is HttpException) {//HTTP错误
            when (throwable.code()) {
                500, 404 -> errorData = "服务器错误,请稍后重试..."
            }
        } else if (throwable is ConnectException) {//链接错误
            errorData = "网络连接异常,请稍后重试..."
        } else if (throwable is UnknownHostException) {//网络错误
            errorData = "网络没有连接,请检查网络后重试..."
        } else if (throwable is SocketTimeoutException) {//连接超时
            errorData = "连接接服务器超时,请稍后重试..."
        } else if (throwable is JsonParseException) {//解析错误
            errorData = "Json解析异常..."
        }
        return errorData
    }
}
