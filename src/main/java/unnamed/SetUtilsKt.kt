package unnamed

/**
 * Creates a new set with all elements of the original set except the one specified.
 */
public operator fun <T> Set<T>.minus(element: T): LinkedHashSet<T> {
    // Copying keeps insertion order and leaves the receiver unchanged.
    val result = LinkedHashSet<T>(this)
    result.remove(element)
    return result
}

/**
 * Returns a set containing all elements of the original set and then all elements of the specified collection [elements].
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    val elementsSize = if (elements is Collection<*>) elements.size else null
    // When the argument's size is known both parts are sized for, else twice this set; e.g. 3 plus
    // a 4-element list sizes for 7.
    val result = LinkedHashSet<T>(MapUtils.mapCapacity(if (elementsSize != null) size + elementsSize else size * 2))
    result.addAll(this)

    CollectionUtils2.addAll(result, elements)
    return result
}

/**
 * Returns a set containing all elements of the original set and then the given [element].
 */
public fun <T> Set<T>.plusElement(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(MapUtils.mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}
