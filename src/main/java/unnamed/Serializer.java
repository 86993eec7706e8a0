/*
 * Converts values of type V to and from bytes, identified by an id and its type.
 */
package unnamed;

public interface Serializer<V> {

    byte[] serialize(V instance);

    V deserialize(byte[] data);

    String getId();

    Class<V> getType();
}
