/*
 * Registry component stored under StatisticsSettings. It keeps one analytics tracker, taken at
 * construction, and a dry run flag that starts false. getTracker and getParamsProcessor both
 * return that same tracker, and this class only stores the flag.
 */
package unnamed;

import unnamed.Analytics.Tracker;

/**
 * Hands the analytics tracker to the event trackers unless dry run is on.
 */
public final class StatisticsSettingsImpl extends BaseRegistry implements StatisticsSettings {

    private final Tracker tracker = Analytics.getTracker();
    private boolean dryRun;

    @Override
    public Class<? extends Component> getType() {
        return StatisticsSettings.class;
    }

    @Override
    public boolean isDryRun() {
        return dryRun;
    }

    @Override
    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    @Override
    public Tracker getTracker() {
        return tracker;
    }

    @Override
    public Tracker getParamsProcessor() {
        return tracker;
    }
}
