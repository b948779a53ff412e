/*
 * Works like class b but is built on d2.c with an explicit context. The first invokeSuspend call
 * passes this object to the stored lambda, the next returns its resume value, and a third throws.
 */
package coroutine.suspend

import coroutine.interception.i_2
import j0.j_2
import j2.l_2

internal class c(completion: b2.e_2<Any?>, context: i_2, @JvmField val b: l_2<b2.e_2<Any?>, Any?>) : d2.c(completion, context) {
    // Resumption state: 0 not started, 1 running, 2 completed
    @JvmField
    var a = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (this.a) {
            0 -> {
                this.a = 1
                j_2.a0(result)
                d2.f_2.W(1, this.b)
                this.b.invoke(this)
            }
            1 -> {
                this.a = 2
                j_2.a0(result)
                // The incoming result is handed straight back as this step's outcome.
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
