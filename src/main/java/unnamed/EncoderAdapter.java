/*
 * Adapts one object-encoding step to the ObjectEncoder interface. The kind chosen at construction
 * picks either JsonDataEncoderBuilder's static b or ProtobufEncoder.Builder's static a.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class EncoderAdapter implements ObjectEncoder {
  public EncoderAdapter(int i) {
    this.kind = i;
  }

  public final int kind;

  @Override
  public final void encode(Object obj, Object obj2) {
    int i = this.kind;
    // The second argument must be an ObjectEncoderContext, or this cast throws ClassCastException
    // before either branch runs.
    ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
    switch (i) {
      case 0:
        JsonDataEncoderBuilder.b(obj, dataEncoderContext);
        return;
      default:
        ProtobufEncoder.Builder.a(obj, dataEncoderContext);
        return;
    }
  }
}
