package unnamed

/** A yes/no test on a value (MultiTypeFactory, ReaderUtils). */
interface MapperFunction {
    fun test(source: Any?): Boolean
}
