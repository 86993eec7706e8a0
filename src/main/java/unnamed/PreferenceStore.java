/*
 * Typed key-value storage, whose keys are either given by the caller or derived from the value's
 * class.
 */
package unnamed;

public interface PreferenceStore {

    <V> V getByType(Class<V> serializableType);

    <V> void save(V value, Class<V> serializableType);

    <V> void put(String key, V value, Class<V> vClass);

    <V> V get(String key, Class<V> type);
}
