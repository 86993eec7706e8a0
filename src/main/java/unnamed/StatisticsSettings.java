/*
 * Supplies the dry-run switch, the analytics tracker and the params processor that the event
 * tracker reads.
 */
package unnamed;

import unnamed.Analytics.Tracker;

public interface StatisticsSettings extends Component {
  boolean isDryRun();

  void setDryRun(boolean dryRun);

  Tracker getTracker();

  Tracker getParamsProcessor();
}
