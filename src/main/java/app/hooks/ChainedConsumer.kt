/*
 * Adapts one single-argument callback to several behaviours picked by kind: chaining two
 * callbacks, passing a header value to two collections, or reacting to a completion Throwable. The
 * generic invoke sends kinds 1, 3 and above to the invoke(Throwable?) overload, so first and
 * second must hold the types each kind casts to.
 */
package app.hooks

import app.message.d0_2

import g1.c0_2
import g1.n_2
import g1.o_2

import j2.l_2

import l1.m_2

import x1.b0_2

/**
 * Several merged lambdas holding two captured values; [kind] selects the body that runs.
 */
class ChainedConsumer(val kind: Int, val first: Any?, val second: Any?) :
    kotlin.jvm.internal.Lambda<Any?>(1), l_2<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val unit = b0_2.a
        when (kind) {
            0 -> {
                (first as l_2<Any?, Any?>?)?.invoke(value)
                (second as l_2<Any?, Any?>).invoke(value)
                return unit
            }
            1 -> {
                invoke(value as Throwable?)
                return unit
            }
            2 -> {
                val headers = value as o_2
                val values: m_2 = first as n_2
                values.b(c0_2(headers, 1))
                val extraValues: m_2 = (second as h1.d_2).c()
                extraValues.b(c0_2(headers, 1))
                return unit
            }
            3 -> {
                invoke(value as Throwable?)
                return unit
            }
            else -> {
                invoke(value as Throwable?)
                return unit
            }
        }
    }

    fun invoke(error: Throwable?) {
        when (kind) {
            1 -> {
                // A null error skips the call, so only a failed completion reaches f.
                if (error != null) {
                    (first as f_2).o.f(d0_2.j)
                }
            }
            3 -> (first as t2.c).a_3.removeCallbacks(second as Runnable)
            else -> (first as a3.d_2).f(second)
        }
    }
}
