/*
 * Groups two static holders that callers use without instances. MainThreadHolder sends Runnables
 * to the main looper or to a background pool, and can log section marks. SerializerRegistry maps
 * serializer ids and types to serializers. Both keep process-wide static state, guarded by
 * synchronized methods or a volatile flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Static helpers the app shares: where work runs, and the serializers of the stored types.
 */
public class ThreadHelper {

    /**
     * Runs work on the UI thread (through a Handler on the main looper) or on a background pool.
     */
    public static final class MainThreadHolder {
        private static final Logger logger = LoggerFactory.getLogger(MainThreadHolder.class);
        /**
         * A cached pool reuses idle threads and starts new ones without bound, all named
         * "background".
         */
        private static final ExecutorService background = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Daemon threads, so pending background work never keeps the process alive.
                Thread thread = new Thread(r, "background");
                thread.setDaemon(true);
                return thread;
            }
        });
        /**
         * Created lazily under the class lock, so the first caller on any thread builds it exactly
         * once.
         */
        private static Handler handler;
        /**
         * Volatile, so a flag set on one thread is seen by beginSection on others without locking.
         */
        private static volatile boolean enabled;

        private MainThreadHolder() {
        }

        public static void init() {
            // Lets startup build the handler ahead of the first post.
            handler();
        }

        private static synchronized Handler handler() {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }

        public static boolean isMainThread() {
            // A thread with no looper gets null here and so counts as not main.
            return Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Runs at once when called on the UI thread, else posts to it.
         */
        public static void runOnUiThread(Runnable r) {
            if (isMainThread()) {
                r.run();
            } else {
                handler().post(r);
            }
        }

        /**
         * Always posts, so the work runs after the current UI message even on the UI thread.
         */
        public static void postToMainThread(Runnable r) {
            handler().post(r);
        }

        public static void postDelayed(Runnable r, long delayMillis) {
            handler().postDelayed(r, delayMillis);
        }

        public static void runInBackground(Runnable r) {
            background.execute(r);
        }

        /**
         * Turns the logging of beginSection marks on or off; it is off until enabled.
         */
        public static void setEnabled(boolean value) {
            enabled = value;
        }

        public static void beginSection(String name) {
            if (enabled) {
                logger.debug("section {} on {}", name, Thread.currentThread().getName());
            }
        }
    }

    /**
     * Serializers by id and by the type they convert; a later serializer for the same id or type
     * replaces the earlier one. Lookups answer null when nothing is registered.
     */
    public static final class SerializerRegistry {
        private static final Map<String, Serializer<?>> byName = new HashMap<>();
        private static final Map<Class<?>, Serializer<?>> byType = new HashMap<>();

        private SerializerRegistry() {
        }

        public static synchronized void register(Serializer<?> serializer) {
            // If a new serializer reuses an id but converts a different type, byName is replaced
            // while the old type's byType entry stays, so the two lookups can return different
            // serializers.
            byName.put(serializer.getId(), serializer);
            byType.put(serializer.getType(), serializer);
        }

        @SuppressWarnings("unchecked")
        public static synchronized <V> Serializer<V> getByName(String name) {
            // The cast is unchecked: asking for the wrong V only fails later, with a
            // ClassCastException where the value is used.
            return (Serializer<V>) byName.get(name);
        }

        @SuppressWarnings("unchecked")
        public static synchronized <V> Serializer<V> getByType(Class<V> type) {
            return (Serializer<V>) byType.get(type);
        }
    }
}
