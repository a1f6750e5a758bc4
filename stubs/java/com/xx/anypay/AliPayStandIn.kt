// Stand-in for the Alipay app and SDK (no registry serves them): no payment is made; every order is answered as cancelled by the user, unless a test sets another answer.
package com.xx.anypay

object AliPayStandIn {

    enum class Answer { PAID, CANCELLED, FAILED }

    /**
     * The answer every order gets. Only a test's own call may change it.
     */
    @JvmStatic
    var answer = Answer.CANCELLED

    @JvmStatic
    fun pay(orderInfo: String?): Answer = answer
}
