/*
 * Holds a presenter's view weakly and its model lazily: attachView stores the view, getView
 * returns it until detachView runs or the view is collected, and getModel builds the model once
 * via createModel.
 */
package com.xx.baseuilibrary.mvp.presenter

import com.xx.baseuilibrary.mvp.BaseMvpView
import java.lang.ref.WeakReference

/**
 * Presenter基类
 */
abstract class BaseMvpPresenter<M,V: BaseMvpView>{
    private var vWeakReference: WeakReference<V>? = null
    private var cachedModel : M? = null//调用createModel()方法后，赋值给此变量

    var isLoading:Boolean? = false
    fun attachView(view: V){
        vWeakReference = WeakReference(view)//直接可以赋值，用weakReference包装了一下
    }

    open fun detachView(){
        vWeakReference?.let {
            it.clear()
            vWeakReference = null
        }

    }

    fun getView():V?{
        return vWeakReference?.get()
    }
    fun getModel():M{
        // A null result from createModel leaves the cache empty, so the next call tries again.
        if (cachedModel == null){
            cachedModel = createModel()
        }
        @Suppress("UNCHECKED_CAST")
        return cachedModel as M
    }
    abstract fun createModel():M?

}
