/*
 * Pairs consecutive arguments into a map that keeps insertion order, turning each key into a
 * string with String.valueOf. For example, build("a", 1, "b") gives {a=1, b=null}.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the key, value, key, value... arguments of a tracked event into a map. A key without a
 * value maps to null.
 */
public final class ParamsBuilder {

    private ParamsBuilder() {
    }

    public static Map build(Object... params) {
        final Map<String, Object> fields = new LinkedHashMap<>();
        // A null array gives an empty map. A repeated key keeps its first position but takes the
        // last value. A null key becomes the string "null".
        for (int i = 0; params != null && i < params.length; i += 2) {
            fields.put(String.valueOf(params[i]), i + 1 < params.length ? params[i + 1] : null);
        }
        return fields;
    }
}
