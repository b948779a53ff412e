/*
 * Exception built either from a message or from a field index, which becomes an unknown-field
 * message.
 */
package serialization

open class m_2 : i_2 {
    constructor(index: Int) : this("An unknown field for index $index", 0)

    constructor(message: String?, i: Int) : super(message)
}
