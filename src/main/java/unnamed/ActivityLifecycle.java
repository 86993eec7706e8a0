package unnamed;

/**
 * An activity that is also a host: resume() and destroy() run from its onResume and onDestroy.
 */
public interface ActivityLifecycle extends FinishableView {
}
