/*
 * Builds four shared objects once, when the companion loads. Two q_2 come from t0.c.D and t0.c.E,
 * and two r_2 come from b2.c.p and b2.c.r.
 */
package serialization

import f3.q_2
import f3.r_2

abstract class k_2 {
    companion object {
        @JvmField
        val a: q_2

        @JvmField
        val b: q_2

        @JvmField
        val c_2: r_2

        @JvmField
        val d: r_2

        // The variant of each factory depends on f3.m_2.a
        init {
            val c1 = t0.c.D
            val flag = f3.m_2.a
            // A true flag selects argument 0 and a false flag selects 1, so a false flag gives
            // q_2(1, t0.c.D).
            a = if (flag) q_2(0, c1) else q_2(1, c1)
            val c2 = t0.c.E
            b = if (flag) q_2(0, c2) else q_2(1, c2)
            val p = b2.c.p
            c_2 = if (flag) r_2(p, 0) else r_2(p, 1)
            val r1 = b2.c.r
            d = if (flag) r_2(r1, 0) else r_2(r1, 1)
        }
    }
}
