/*
 * Sends analytics events and errors to a Tracker that it takes from the StatisticsSettings
 * registered in ServiceLocator. Each call logs the event, then resolves the tracker, then builds
 * the params map through ParamsBuilder and the optional params processor. If no settings are
 * registered, or dry run is on, nothing is sent.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;

import java.util.Map;

import unnamed.Analytics.Tracker;

public class AbstractEventTracker extends BasePresenter implements EventTracker {
  private static final Logger log = LoggerFactory.getLogger(AbstractEventTracker.class);

  private Tracker statsTracker;
  private Tracker paramsProcessor;

  /**
   * Returns the AppEventTracker singleton rather than a new instance.
   */
  public static EventTracker getInstance(Context context) {
    return AppEventTracker.getInstance(context);
  }

  @Override
  public void trackEvent(String event, Object... params) {
    Tracker tracker = this.getTracker();
    log.info("\ntrack event:\n   event={},\n   params={},\n   tracker={}", event, params, tracker);
    if (tracker != null) {
      tracker.track(event, buildParams(params));
    }
  }

  @Override
  public void trackError(String event, Throwable t, Object... params) {
    Tracker tracker = this.getTracker();
    log.info("\ntrack error:\n   event={},\n   error={},\n   params={},\n   tracker: {}", event, t, params, tracker);
    if (tracker != null) {
      tracker.track(event, t, buildParams(params));
    }
  }

  private Tracker getTracker() {
    // Once a tracker is cached, the settings are never read again, so turning dry run on later
    // does not stop tracking. A dry-run answer is not cached, so each call checks the settings
    // again.
    if (this.statsTracker == null) {
      if (ServiceLocator.has(StatisticsSettings.class)) {
        StatisticsSettings settings = ServiceLocator.get(StatisticsSettings.class);
        if (settings.isDryRun()) {
          log.warn("skip statistics tracking due to dry run");
          return null;
        }
        this.statsTracker = settings.getTracker();
        this.paramsProcessor = settings.getParamsProcessor();
      }
    }
    return this.statsTracker;
  }

  private Map buildParams(Object... params) {
    // The processor gets the map before it is tracked and may change it in place.
    Map fields = ParamsBuilder.build(params);
    if (this.paramsProcessor != null) {
      this.paramsProcessor.process(fields);
    }
    return fields;
  }
}
