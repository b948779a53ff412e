/*
 * Routes one Comparator to three comparisons chosen by mode: 0 passes byte arrays, 1 passes
 * document view changes, and any other value passes documents along with target as a Document
 * comparator.
 */
package comparators

import androidx.credentials.webauthn.Cbor
import com.google.firebase.firestore.core.DocumentViewChange
import com.google.firebase.firestore.core.View
import com.google.firebase.firestore.model.Document
import com.google.firebase.firestore.model.DocumentSet
import java.util.Comparator
import kotlin.jvm.internal.v_2

class SwitchComparator(@JvmField val target: Any?, @JvmField val mode: Int) : Comparator<Any?> {

    // mode selects which comparison the target is delegated to
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (mode) {
            // Each branch casts target and both arguments, so a value of another type throws
            // ClassCastException.
            0 -> Cbor.a(target as v_2, o1 as ByteArray, o2 as ByteArray)
            1 -> View.a(target as View, o1 as DocumentViewChange, o2 as DocumentViewChange)
            else -> DocumentSet.a(target as Comparator<Document>, o1 as Document, o2 as Document)
        }
    }

}
