package com.en.httputil

/**
 * A response whose status is not success. The message is the server's msg; the cause's message is
 * the server's code, which RxHttpObserver hands to onError as the code.
 */
class ApiFaileException(msg: String?, code: String?) : RuntimeException(msg, Throwable(code))
