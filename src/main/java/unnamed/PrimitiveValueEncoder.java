/*
 * Firebase ValueEncoder that encodes a String when kind is 0 and a Boolean for any other kind. It
 * casts both arguments and passes them to JsonDataEncoderBuilder.c or .a.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class PrimitiveValueEncoder implements ValueEncoder {
    public final int kind;

    public PrimitiveValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object context) {
        // A value whose type does not match kind throws ClassCastException.
        switch (kind) {
            case 0:
                JsonDataEncoderBuilder.c((String) object, (ValueEncoderContext) context);
                break;
            default:
                JsonDataEncoderBuilder.a((Boolean) object, (ValueEncoderContext) context);
                break;
        }
    }
}
