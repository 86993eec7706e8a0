package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;

/**
 * Stand-in for the analytics service the app reports to (not rebuilt here): its tracker only
 * writes each event to the log.
 */
public final class Analytics {

    private static final Logger log = LoggerFactory.getLogger(Analytics.class);

    private Analytics() {
    }

    public interface Tracker {
        void track(String event, Map params);

        void track(String event, Throwable error, Map params);

        void process(Map params);
    }

    public static Tracker getTracker() {
        return new Tracker() {
            @Override
            public void track(String event, Map params) {
                log.info("analytics event: {} {}", event, params);
            }

            @Override
            public void track(String event, Throwable error, Map params) {
                log.info("analytics error: {} {} {}", event, error, params);
            }

            @Override
            public void process(Map params) {
            }
        };
    }
}
