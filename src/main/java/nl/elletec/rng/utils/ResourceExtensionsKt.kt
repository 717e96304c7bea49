package nl.elletec.rng.utils

import oq.f_2
import oq.k_2
import oq.l_2
import oq.p_2

fun <T : Any> f_2<T>.toResourceFlowable(): k_2<Resource<T>> {
    return z().toResource();
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> k_2<T>.toResource(): k_2<Resource<T>> {
    // Unchecked cast: ToResourceMapper is typed on Any, so the result is cast back to Resource<T>.
    return f(ToResourceMapper) as k_2<Resource<T>>
}

fun <T : Any> p_2<T>.toResourceSingle(): k_2<Resource<T>> {
    return w().toResource();
}

private object ToResourceMapper : Function1<k_2<Any>, l_2<Resource<Any>>> {
    /**
     * Items become Success, errors become Error, and Resource.loading() is passed to u.
     */
    override fun invoke(item: k_2<Any>) = item
            .o<Resource<Any>> { Resource.success(it) }
            .r { e -> Resource.fromThrowable(e) }
            .y(kr.a_2.b())
            .p(qq.a_2.a())
            .u(Resource.loading())
}
