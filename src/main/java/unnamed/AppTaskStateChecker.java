/*
 * A registered TaskStateChecker that answers true to every support and bring-to-front query, so no
 * feature is turned off by device checks, and reports debug mode from ConfigSpec.
 */
package unnamed;

/**
 * Every feature is available on the devices the app runs on; debug follows the app config.
 */
public final class AppTaskStateChecker extends BaseRegistry implements TaskStateChecker {

    @Override
    public Class<? extends Component> getType() {
        return TaskStateChecker.class;
    }

    @Override
    public boolean shouldBringToFront() {
        return true;
    }

    @Override
    public boolean isAutoStartSupported() {
        return true;
    }

    @Override
    public boolean isNotificationSupported() {
        return true;
    }

    @Override
    public boolean isFloatingWindowSupported() {
        return true;
    }

    @Override
    public boolean isTouchWidthSupported() {
        return true;
    }

    @Override
    public boolean isDebug() {
        // Looked up on every call rather than cached.
        return ServiceLocator.get(ConfigSpec.class).isDebugMode();
    }
}
