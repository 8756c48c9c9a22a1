package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/**
 * Decodes a JSON array element by element. Tags are index strings, so "2" reads array[2].
 */
class JsonArrayDecoder(
    json: JsonFormat, // JSON 实例
    val array: JsonArray // 输入的 JSON 数组
) : JsonTreeDecoderBase(json, null) { // 调用父类构造函数

    val size: Int = array.size // 记录输入数组的大小
    /**
     * Starts at -1 so the first decodeElementIndex call returns 0. An empty array returns -1 at
     * once.
     */
    var currentIndex: Int = -1 // 记录当前解码的索引，初始为 -1

    /**
     * 根据节点名称在数组中查找对应的元素
     * @param tag 节点名称（实际上是由解码器内部通过 getElementName 函数生成的标识符，持有一个索引信息）
     */
    override fun getElement(tag: String): JsonElement = array[tag.toInt()]

    // 在解码过程中，逐个获取数组中的元素解码项，当解码器遍历所有元素后，返回 -1 表示遍历完成
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
        if (currentIndex < size - 1) ++currentIndex else -1

    /**
     * 将元素索引转换为节点名称
     */
    override fun getElementName(
        descriptor: SerialDescriptor, // 当前解码的类或集合的描述信息
        index: Int // 要返回名称的元素索引位置
    ): String = index.toString()

    /**
     * 当前正在解码的 JSON 元素
     */
    override fun currentObject(): JsonElement = array
}
