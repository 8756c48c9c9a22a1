package androidx.databinding;

/**
 * The data-binding processor writes this interface for each app, with a getter per binding-adapter
 * class. The app's bindings name no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
