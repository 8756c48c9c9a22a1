/*
 * A singleton Parameters with no entries: it reports empty, iterates through ParametersDefaults
 * over EMPTY, and equals any Parameters that is also empty.
 */
package unnamed

object EmptyParameters : Parameters {
    override val caseInsensitiveName: Boolean
        get() = true

    override fun forEach(body: (String, List<String>) -> Unit) {
        ParametersDefaults.forEach(this, body)
    }

    override fun isEmpty(): Boolean = true

    override fun entries(): Set<Map.Entry<String, List<String>>> = EmptySets.EMPTY

    override fun equals(other: Any?): Boolean = other is Parameters && other.isEmpty()

    override fun toString(): String = "Parameters ${entries()}"
}
