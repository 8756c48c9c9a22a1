/*
 * Checks an element of a serial descriptor for a DescriptorDecoder receiver and records the result
 * in that decoder's complete flag.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ElementOptionalReference : FunctionReferenceImpl, Function2<SerialDescriptor, Int, Boolean> {
    constructor(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(arity, receiver, owner, name, signature, flags)

    override fun invoke(p1: SerialDescriptor, p2: Int): Boolean {
        val desc: SerialDescriptor = p1
        val decoder: DescriptorDecoder = receiver as DescriptorDecoder
        // complete becomes true only when element p2 is not optional and b() on its descriptor
        // returns true; a receiver of any other type throws ClassCastException above.
        decoder.complete = !desc.isElementOptional(p2) && desc.getElementDescriptor(p2).b()
        return decoder.complete
    }
}
