/*
 * Adapts one of two static Firebase factory functions to ComponentFactory, chosen by kind: 0
 * forwards the name, a Component and the container to ComponentMonitor.a, and any other value
 * forwards the name, a version extractor and the container to LibraryVersionComponent.a. source
 * must have the type its kind expects, or create throws ClassCastException.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object source;

    public ComponentFactoryAdapter(String str, Object obj, int i) {
        this.kind = i;
        this.name = str;
        this.source = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return ComponentMonitor.a(this.name, (Component) this.source, componentContainer);
            default:
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.source, componentContainer);
        }
    }
}
