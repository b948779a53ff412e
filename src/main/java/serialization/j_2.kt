/*
 * Function object over a list and a kind number. Invoking it calls b() on the list's first
 * element, cast to o_2, whatever the kind, so an empty list throws.
 */
package serialization

import p2.o_2

class j_2(list: List<*>, kind: Int) : kotlin.jvm.internal.j_2(0), j2.a_2<Any?> {
    @JvmField
    val a: Int = kind

    @JvmField
    val b: List<*> = list

    fun a(): p2.d_2 {
        return when (this.a) {
            0 -> (this.b[0] as o_2).b()
            1 -> (this.b[0] as o_2).b()
            else -> (this.b[0] as o_2).b()
        }
    }

    override fun invoke(): Any? = when (this.a) {
        0 -> a()
        1 -> a()
        else -> a()
    }
}
