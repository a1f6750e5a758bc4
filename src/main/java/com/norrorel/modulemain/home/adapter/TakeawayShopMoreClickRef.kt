/*
 * Holds a mutable property reference tied to one HomeNewAdapter and its moreClickListener. get
 * returns that adapter's listener and set overwrites it, while getOwner, name and getSignature
 * state which property is meant.
 */
package com.norrorel.modulemain.home.adapter

import android.view.View
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TakeawayShopMoreClickRef constructor(adapter: HomeNewAdapter) : MutablePropertyReference0(adapter) {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeNewAdapter::class.java)
    }

    override val name: String
        get() = "moreClickListener"

    override fun getSignature(): String {
        return "getMoreClickListener()Lkotlin/jvm/functions/Function3;"
    }

    override fun get(): Any? {
        return (receiver as HomeNewAdapter).moreClickListener
    }

    /**
     * The cast accepts any three-argument function; argument types are checked only when the
     * listener is invoked.
     */
    override fun set(value: Any?) {
        (receiver as HomeNewAdapter).moreClickListener = value as (String, String, Int) -> Unit
    }
}
