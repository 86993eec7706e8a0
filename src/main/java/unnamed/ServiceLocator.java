/*
 * Static map from a type key to its component. register stores the component under
 * component.getType() and runs initialize for BaseRegistry components. get casts the stored
 * component to the requested type.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's component registry: one component per type key. The Application registers each
 * component at start, those that others use while initializing first.
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Component> components = new HashMap<>();

    private ServiceLocator() {
    }

    /**
     * Keys the component by its getType() and then initializes it. A component registered again
     * under the same type replaces the earlier one.
     */
    public static void register(Component component) {
        components.put(component.getType(), component);
        // initialize runs after the put, so during its own initialization a component can already
        // be found through get and has.
        if (component instanceof BaseRegistry) {
            ((BaseRegistry) component).initialize();
        }
    }

    public static boolean has(Class<?> type) {
        return components.containsKey(type);
    }

    public static <T> T get(Class<T> type) {
        // Returns null for an unregistered type, because Class.cast accepts null. A component is
        // found only under its getType key, and the cast throws if the stored object is not of the
        // requested type.
        return type.cast(components.get(type));
    }
}
