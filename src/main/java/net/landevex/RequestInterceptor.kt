package net.landevex

import fv.d0_2
import fv.w_2

class RequestInterceptor :
    w_2 {
    override fun intercept(chain: w_2.a_2): d0_2 {
        // The rebuilt request, not oldRequest, is what gets passed to chain.a.
        val oldRequest = chain.n()
        val newRequest = oldRequest.i()
            .b()
        return chain.a(newRequest)
    }
}
