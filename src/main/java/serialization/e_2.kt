/*
 * Serializer tied to one base class, which toString reports. Its descriptor is the value held by
 * field c, cast to d3.g_2 on each read.
 */
package serialization

import y1.c0_2

class e_2(baseClass: kotlin.jvm.internal.d_2) : f3.b() {
    @JvmField
    val a: p2.c<*> = baseClass

    @JvmField
    val b: c0_2 = c0_2.a_3

    @JvmField
    val c = x1.h_2.a(x1.i_2.PUBLICATION, x0.f_2(this, 5))

    override val descriptor: d3.g_2
        get() = c.value as d3.g_2

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.a + ")"

}
