/*
 * A component interface of boolean capability queries; implementations decide each answer, and
 * none of the queries take arguments.
 */
package unnamed;

/**
 * What the running device and build support, read by the panel and the settings screen.
 */
public interface TaskStateChecker extends Component {

    /**
     * In activity mode, whether showing the panel brings the activity's task to the front.
     */
    boolean shouldBringToFront();

    boolean isAutoStartSupported();

    boolean isNotificationSupported();

    boolean isFloatingWindowSupported();

    boolean isTouchWidthSupported();

    boolean isDebug();
}
