package unnamed

// Seals the builder's backing storage; an empty builder yields the shared empty instance.
public fun ifNonEmpty(builder: HashSetBuilder): HashSetBuilder {
    builder.backing.seal()
    return if (builder.size > 0) builder else HashSetBuilder.EMPTY
}

/**
 * Returns an immutable one-element set; a null element is kept.
 */
public fun <T: Any?> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)
