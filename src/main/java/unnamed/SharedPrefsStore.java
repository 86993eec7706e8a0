/*
 * Stores values in one private SharedPreferences file as Base64 text of their serialized bytes,
 * with an in-memory map in front of it. Serializers come from the ConfigSpec found through
 * ServiceLocator, chosen by the value's class. getByType and save use that serializer's id as the
 * key. get answers from the map first and fills it after a file read. put writes through to both,
 * and a null value turns put into remove. The appContext field inherited from BasePresenter must
 * be set before any access.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class SharedPrefsStore extends BasePresenter implements PreferenceStore {

    private static final Logger logger = LoggerFactory.getLogger(SharedPrefsStore.class);
    /**
     * Holds the very objects that put received or get returned, so a caller mutating one changes
     * what later gets see.
     */
    private final Map<String, Object> cache = new HashMap<>();

    public static PreferenceStore getInstance(Context ctx) {
        // Returns the AppPrefsStore singleton, so all callers share one store and one cache.
        return AppPrefsStore.getInstance(ctx);
    }

    public void remove(String key) {
        try {
            SharedPreferences prefstore = appContext.getSharedPreferences("wb_persistence", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefstore.edit();
            editor.remove(key);
            logger.debug("remove: {}", key);
            editor.apply();
        } finally {
            cache.remove(key);
        }
    }

    @Override
    public <V> V getByType(Class<V> clazz) {
        String name = ServiceLocator.get(ConfigSpec.class).serializerFor(clazz).getId();
        return get(name, clazz);
    }

    @Override
    public <V> void save(V value, Class<V> serializableType) {
        String name = ServiceLocator.get(ConfigSpec.class).serializerFor(serializableType).getId();
        put(name, value, serializableType);
    }

    @Override
    public <V> V get(String key, Class<V> clazz) {
        Object result = cache.get(key);

        // Absent keys are never cached, so each get for a missing key reads the preferences file
        // again.
        if (result == null) {
            Serializer<V> serializer = ServiceLocator.get(ConfigSpec.class).serializerFor(clazz);
            SharedPreferences prefstore = appContext.getSharedPreferences("wb_persistence", Context.MODE_PRIVATE);
            String data = prefstore.getString(key, null);

            if (data == null) {
                return null;
            }

            result = serializer.deserialize(Base64.decode(data, Base64.DEFAULT));
            // The object is cached under the key alone, not the class, so a later get with another
            // class returns it unchanged and the cast can fail where it is used.
            cache.put(key, result);
            logger.debug("get: {} -> {}", key, result);
            return (V) result;
        }

        logger.debug("find in cache: {} -> {}", key, result);
        return (V)result;
    }

    @Override
    public <V> void put(String key, V value, Class<V> clazz) {
        if (value == null) {
            remove(key);
            return;
        }

        Serializer<V> serializer = ServiceLocator.get(ConfigSpec.class).serializerFor(clazz);
        SharedPreferences prefstore = appContext.getSharedPreferences("wb_persistence", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefstore.edit();
        String data = Base64.encodeToString(serializer.serialize(value), Base64.DEFAULT);
        editor.putString(key, data);
        logger.debug("set: {} -> {}", key, value);
        // apply writes to disk asynchronously; the cache is updated right after, so reads in this
        // process see the new value at once.
        editor.apply();
        cache.put(key, value);
    }
}
