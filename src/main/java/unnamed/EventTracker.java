/*
 * Reports named events, and errors with their throwable, each with variable extra params.
 */
package unnamed;

public interface EventTracker {
  void trackError(String event, Throwable t, Object... params);

  void trackEvent(String event, Object... params);
}
