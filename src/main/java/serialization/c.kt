/*
 * Exception that carries the list of missing fields along with its message and cause.
 */
package serialization

class c(missingFields: List<*>, message: String?, cause: c?) : i_2(message, cause) {
    @JvmField
    val a: List<*> = missingFields
}
