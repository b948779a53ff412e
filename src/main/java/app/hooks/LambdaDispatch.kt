/*
 * Packs about thirty small single-argument functions into one class, with kind picking the body
 * inside invoke. The companion holds one shared instance for each kind except 1, so callers pass a
 * ready-made function instead of a new lambda. Related kinds share helpers: formatPair renders
 * name/value pairs, mapEntry rewrites map keys, resolveElement looks up elements, describeElements
 * fills a descriptor builder and ignoreError discards throwables. Several kinds only check their
 * argument's type and return unit, and any kind not matched above falls into the last branch of
 * invoke.
 */
package app.hooks

import g3.m_2
import g3.p_2

import j2.l_2

import okhttp3.OkHttpClient

import s2.w0_2
import s2.z_2

import x1.b0_2

/**
 * Several single-argument lambdas merged into one class; [kind] selects the body that runs.
 */
class LambdaDispatch(val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), l_2<Any?, Any?> {
    companion object {
        @JvmField val installTransformers: LambdaDispatch = LambdaDispatch(0)
        @JvmField val emptyAnyBlock: LambdaDispatch = LambdaDispatch(2)
        @JvmField val headerLine: LambdaDispatch = LambdaDispatch(3)
        @JvmField val emptyConfigBlock: LambdaDispatch = LambdaDispatch(4)
        @JvmField val emptyOkHttpBlock: LambdaDispatch = LambdaDispatch(5)
        @JvmField val keyName: LambdaDispatch = LambdaDispatch(6)
        @JvmField val parameterText: LambdaDispatch = LambdaDispatch(7)
        @JvmField val emptySetupBlock: LambdaDispatch = LambdaDispatch(8)
        @JvmField val jsonSettings: LambdaDispatch = LambdaDispatch(9)
        @JvmField val unwrapEntryKey: LambdaDispatch = LambdaDispatch(10)
        @JvmField val wrapEntryKey: LambdaDispatch = LambdaDispatch(11)
        @JvmField val unwrapKey: LambdaDispatch = LambdaDispatch(12)
        @JvmField val wrapKey: LambdaDispatch = LambdaDispatch(13)
        @JvmField val swallowError: LambdaDispatch = LambdaDispatch(14)
        @JvmField val swallowCause: LambdaDispatch = LambdaDispatch(15)
        @JvmField val isNull: LambdaDispatch = LambdaDispatch(16)
        @JvmField val sameLine: LambdaDispatch = LambdaDispatch(17)
        @JvmField val charsToString: LambdaDispatch = LambdaDispatch(18)
        @JvmField val dispatcherCast: LambdaDispatch = LambdaDispatch(19)
        @JvmField val executorCast: LambdaDispatch = LambdaDispatch(20)
        @JvmField val identity: LambdaDispatch = LambdaDispatch(21)
        @JvmField val swallowFailure: LambdaDispatch = LambdaDispatch(22)
        @JvmField val elementResolver: LambdaDispatch = LambdaDispatch(23)
        @JvmField val wrappedElementResolver: LambdaDispatch = LambdaDispatch(24)
        @JvmField val emptyDescriptorBlock: LambdaDispatch = LambdaDispatch(25)
        @JvmField val emptyElementBlock: LambdaDispatch = LambdaDispatch(26)
        @JvmField val jsonElementDescriptor: LambdaDispatch = LambdaDispatch(27)
        @JvmField val jsonEntryText: LambdaDispatch = LambdaDispatch(28)
        @JvmField val entryText: LambdaDispatch = LambdaDispatch(29)
    }

    /**
     * Kind 23 returns the V lookup as it is; kind 24 passes a non-null result on to E and turns a
     * missing one into null.
     */
    fun resolveElement(element: p2.c): c3.b? =
        when (kind) {
            23 -> j0.j_2.V(element)
            else -> {
                val resolved = j0.j_2.V(element)
                if (resolved != null) j0.j_2.E(resolved) else null
            }
        }

    fun formatPair(pair: x1.l_2): String =
        when (kind) {
            // Header style with a trailing newline, for example ("Accept", "text/plain") gives
            // "Accept: text/plain\n"; both parts must be Strings.
            3 -> (pair.a as String) + ": " + (pair.b as String) + "\n"
            else -> {
                val name = pair.a as String
                val second = pair.b
                // Query style: ("q", 1) gives "q=1", while a null second part drops the "=" so
                // ("flag", null) gives just "flag".
                if (second != null) name + "=" + second else name
            }
        }

    fun mapEntry(entry: Map.Entry<*, *>): l1.j_2 =
        when (kind) {
            // Both kinds keep the entry's value; kind 10 unwraps the key to its a field, while
            // kind 11 builds a new key from the String key with q3.i_2.i.
            10 -> l1.j_2((entry.key as l1.e_2).a, entry.value)
            else -> l1.j_2(q3.i_2.i(entry.key as String), entry.value)
        }

    fun describeElements(builder: d3.a_2) {
        when (kind) {
            // Kinds 25 and 26 leave the builder unchanged; only kind 27 adds elements.
            25 -> {}
            26 -> {}
            else -> {
                // Five element names are added in this fixed order, each paired with a p_2 wrapper
                // around its own h_2 value.
                d3.a_2.a(builder, "JsonPrimitive", p_2(h_2.i))
                d3.a_2.a(builder, "JsonNull", p_2(h_2.j))
                d3.a_2.a(builder, "JsonLiteral", p_2(h_2.o))
                d3.a_2.a(builder, "JsonObject", p_2(h_2.p))
                d3.a_2.a(builder, "JsonArray", p_2(h_2.r))
            }
        }
    }

    /**
     * Every kind discards the throwable, so kinds 14, 15 and 22 all return null.
     */
    fun ignoreError(error: Throwable) {
        when (kind) {
            14 -> {}
            15 -> {}
        }
    }

    override fun invoke(value: Any?): Any? {
        val unit: b0_2 = b0_2.a
        return when (kind) {
            0 -> {
                val client = value as f_2
                z0.l_2.a
                // Besides the z0.b(2) entry registered on client.e, two transformers are added to
                // client.f at the same phase, w0.c before z0.b(3).
                client.e.f(d1.e_2.j, z0.b(2, null))
                val phase = e1.g_2.h
                val transformer = w0.c(null)
                val pipeline = client.f
                pipeline.f(phase, transformer)
                pipeline.f(phase, z0.b(3, null))
                unit
            }
            1 -> {
                // Kinds 1, 4, 5 and 8 only fail on an argument of another type and otherwise
                // return unit.
                value as w0.j_2
                unit
            }
            2 -> unit
            3 -> formatPair(value as x1.l_2)
            4 -> {
                value as w0.j_2
                unit
            }
            5 -> {
                value as OkHttpClient
                unit
            }
            6 -> (value as a1.b).a.toString()
            7 -> formatPair(value as x1.l_2)
            8 -> {
                value as j1.j_2
                unit
            }
            9 -> {
                // Turns four settings flags on and two off; other settings are left as they were.
                val settings = value as g3.g_2
                settings.a = true
                settings.d = true
                settings.k = true
                settings.e = true
                settings.f = false
                settings.i = false
                unit
            }
            10 -> mapEntry(value as Map.Entry<*, *>)
            11 -> mapEntry(value as Map.Entry<*, *>)
            12 -> (value as l1.e_2).a
            13 -> q3.i_2.i(value as String)
            14 -> {
                ignoreError(value as Throwable)
                null
            }
            15 -> {
                ignoreError(value as Throwable)
                null
            }
            // A null-check predicate: true only for null, for example null gives true and "" gives
            // false.
            16 -> value == null
            17 -> value as String
            18 -> (value as CharSequence).toString()
            19 -> {
                val element = value as b2.g_2
                // Kinds 19 and 20 act as type filters: the element itself when it has the wanted
                // type, otherwise null.
                if (element is z_2) element else null
            }
            20 -> {
                val element = value as b2.g_2
                if (element is w0_2) element else null
            }
            21 -> value
            22 -> {
                ignoreError(value as Throwable)
                null
            }
            23 -> resolveElement(value as p2.c)
            24 -> resolveElement(value as p2.c)
            25 -> {
                describeElements(value as d3.a_2)
                unit
            }
            26 -> {
                describeElements(value as d3.a_2)
                unit
            }
            27 -> {
                describeElements(value as d3.a_2)
                unit
            }
            28 -> {
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val element = entry.value as m_2
                val builder = StringBuilder()
                // h3.b0_2.a writes the key into the builder first, then a colon and the element's
                // text are added, so the result is the key's written form, ":" and the element.
                h3.b0_2.a(key, builder)
                builder.append(':').append(element).toString()
            }
            else -> {
                // Covers kind 29 and every kind above it: reads l3.e_2.c, then returns a1.j_2.e
                // applied to the entry's a field.
                val entry = value as l3.f_2
                l3.e_2.c
                a1.j_2.e(entry.a)
            }
        }
    }
}
