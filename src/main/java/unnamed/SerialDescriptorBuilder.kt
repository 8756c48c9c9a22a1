package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(
    val serialName: String
) {
    var annotations: List<Annotation> = listOf()

    /**
     * These four lists run in parallel: index i in each describes element i. elementNameSet only
     * guards against duplicate names.
     */
    val elementNames = ArrayList<String>()
    val elementNameSet = HashSet<String>()
    val elementDescriptors = ArrayList<SerialDescriptor>()
    val elementAnnotations = ArrayList<List<Annotation>>()
    val elementOptionals = ArrayList<Boolean>()

    companion object {
        /**
         * Adds an [elementName] to [builder] with the corresponding [descriptor] and no annotations.
         * Elements added by this method are not considered as optional.
         */
        @JvmStatic
        fun element(
            builder: SerialDescriptorBuilder,
            elementName: String,
            descriptor: SerialDescriptor
        ) {
            // A duplicate name throws before any list is touched, so the lists stay the same
            // length.
            require(builder.elementNameSet.add(elementName)) { "Element with name '$elementName' is already registered in ${builder.serialName}" }
            builder.elementNames.add(elementName)
            builder.elementDescriptors.add(descriptor)
            builder.elementAnnotations.add(emptyList())
            builder.elementOptionals.add(false)
        }
    }
}
