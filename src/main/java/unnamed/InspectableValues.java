/*
 * Default bodies for InspectableValue: the inspectable sequence is empty, and the name and value
 * are null. getSequence, getName and getValue just return those defaults through the matching
 * getInspectable methods.
 */
package unnamed;

import androidx.compose.ui.platform.InspectableValue;

import kotlin.sequences.Sequence;

public abstract class InspectableValues {
  public static Sequence getInspectableSequence(InspectableValue $this) {
    return EmptySequences.EMPTY;
  }
  public static String getInspectableName(InspectableValue $this) {
    return null;
  }
  public static Object getInspectableValue(InspectableValue $this) {
    return null;
  }
  public static Sequence getSequence(InspectableValue $this) {
    return getInspectableSequence($this);
  }
  public static String getName(InspectableValue $this) {
    return getInspectableName($this);
  }
  public static Object getValue(InspectableValue $this) {
    return getInspectableValue($this);
  }

}
