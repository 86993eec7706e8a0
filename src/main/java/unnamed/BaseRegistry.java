/*
 * A base for components that keeps an insertion-ordered set of registered features and splits
 * initialization into three overridable hooks, all empty by default.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the registered components. ServiceLocator.register calls initialize(), which runs the
 * hooks registerDefaults(), init() and onInit() in that order; a subclass that overrides
 * initialize() calls super.initialize() to keep them.
 */
public abstract class BaseRegistry implements Component {

    /**
     * LinkedHashSet keeps the features in the order they were first registered.
     */
    private final Set<Object> features = new LinkedHashSet<>();

    public void initialize() {
        registerDefaults();
        init();
        onInit();
    }

    public void registerDefaults() {
    }

    public void init() {
    }

    public void onInit() {
    }

    /**
     * Records a feature or action type this component provides; registering one twice keeps one.
     */
    protected void registerFeature(Object feature) {
        features.add(feature);
    }
}
