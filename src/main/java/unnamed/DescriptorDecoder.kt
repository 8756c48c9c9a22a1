package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class DescriptorDecoder(descriptor: SerialDescriptor) {
    var complete: Boolean = false
    val reader: ElementReader = ElementReader(descriptor, this::readIfAbsent)

    // Decides whether an absent element has to be read as an explicit null
    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        // True only for a required element whose type is nullable. The result is also stored in
        // complete.
        complete = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
        return complete
    }
}
