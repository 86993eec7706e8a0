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
        synchronized (components) {
            components.put(component.getType(), component);
        }
        if (component instanceof BaseRegistry) {
            ((BaseRegistry) component).initialize();
        }
    }

    public static boolean has(Class<?> type) {
        synchronized (components) {
            return components.containsKey(type);
        }
    }

    /**
     * Throws IllegalStateException when nothing is registered under the type; use has() to test.
     */
    public static <T> T get(Class<T> type) {
        final Component component;
        synchronized (components) {
            component = components.get(type);
        }
        if (component == null) {
            throw new IllegalStateException("No component registered for " + type.getName());
        }
        return type.cast(component);
    }

    public static <T> T findComponent(Class<T> type) {
        return get(type);
    }
}
