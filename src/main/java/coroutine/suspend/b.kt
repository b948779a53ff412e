/*
 * Runs a stored lambda as a coroutine step. The first invokeSuspend call invokes the lambda with
 * this object, the second returns the result it was resumed with, and any later call throws.
 */
package coroutine.suspend

import j0.j_2
import j2.l_2

internal class b(@JvmField val b: l_2<b2.e_2<Any?>, Any?>, completion: b2.e_2<Any?>) : d2.g_2(completion) {
    // Resumption state: 0 not started, 1 running, 2 completed
    @JvmField
    var a = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (this.a) {
            0 -> {
                // The state moves to 1 before the lambda runs, so a resume after suspension takes
                // the second branch.
                this.a = 1
                j_2.a0(result)
                d2.f_2.W(1, this.b)
                this.b.invoke(this)
            }

            1 -> {
                this.a = 2
                j_2.a0(result)
                result
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
