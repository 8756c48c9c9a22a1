/*
 * Wraps a Short and orders and prints it as a value from 0 to 65535 by masking with 0xFFFF. A
 * stored -1 therefore compares above 1 and prints 65535. Equality and hashCode use the raw Short.
 */
package unnamed

/**
 * Boxed 16-bit value that is compared and printed as unsigned.
 */
public class UnsignedShort(@JvmField public val data: Short) : Comparable<UnsignedShort> {

  public override operator fun compareTo(other: UnsignedShort): Int {
    val a = this.data.toInt() and 0xFFFF
    val b = other.data.toInt() and 0xFFFF
    return a.compareTo(b)
  }

  public override fun equals(other: Any?): Boolean {
    if (other is UnsignedShort) {
      if (this.data == other.data) {
        return true
      }
    }
    return false
  }

  public override fun hashCode(): Int {
    return data.toInt()
  }

  public override fun toString(): String {
    return (0xFFFF and data.toInt()).toString()
  }

  public companion object
}
