/*
 * Factory that returns a new SetMealAdapter over a fresh empty list on each call.
 */
package com.en.moduleorder.groupbuy.activity.detail

import com.en.moduleorder.groupbuy.adapter.SetMealAdapter

object SetMealAdapterFactory : () -> SetMealAdapter {

    override fun invoke(): SetMealAdapter {
        return SetMealAdapter(ArrayList())
    }
}
