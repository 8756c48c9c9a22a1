/*
 * Gives a read-only window over a backing list. get checks the index against length and then adds
 * offset. A window built from a range is checked against the backing size, and subList nests it by
 * shifting the bounds without copying. A window over a plain list delegates subList to the
 * superclass.
 */
package unnamed

import java.util.RandomAccess

public class WindowedList : ReadOnlyList, RandomAccess {

    // 0: sub list of a ReadOnlyList; 1: window over a plain list positioned through offset and length
    private val kind: Int
    private val list: List<Any?>
    public var offset: Int = 0
    public var length: Int = 0

    /**
     * offset and length start at 0, so this list has size 0 until the caller sets them.
     */
    public constructor(list: List<Any?>) : super() {
        kind = 1
        this.list = list
    }

    public constructor(list: ReadOnlyList, offset: Int, toIndex: Int) : super() {
        kind = 0
        this.list = list
        this.offset = offset
        checkRange(offset, toIndex, list.size)
        length = toIndex - offset
    }

    public override fun get(index: Int): Any? {
        checkIndex(index, length)
        return list[offset + index]
    }

    public override val size: Int
        get() = length

    public override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        if (kind != 0) {
            return super.subList(fromIndex, toIndex)
        }
        checkRange(fromIndex, toIndex, length)
        // For example, with offset 3, subList(1, 4) gives a window over backing indices 4 to 6
        // that shares the same backing list.
        return WindowedList(list as ReadOnlyList, fromIndex + offset, toIndex + offset)
    }
}
