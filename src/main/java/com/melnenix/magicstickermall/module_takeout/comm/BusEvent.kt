/*
 * An action code with up to three untyped payload slots. Each constructor chains to the one with
 * fewer arguments, so the slots fill in order and any unused slot stays null.
 */
package com.melnenix.magicstickermall.module_takeout.comm

class BusEvent(var act: Int) {
    var obj: Any? = null
    var obj2: Any? = null
    var obj3: Any? = null

    constructor(act: Int, obj: Any) : this(act) {
        this.obj = obj
    }

    constructor(act: Int, obj: Any, obj2: Any) : this(act, obj) {
        this.obj2 = obj2
    }

    constructor(act: Int, obj: Any, obj2: Any, obj3: Any) : this(act, obj, obj2) {
        this.obj3 = obj3
    }
}
