/*
 * Read-only view of app settings: identifiers, host, date and time patterns, the debug flag, and
 * serializer lookup by key or by class.
 */
package unnamed;

public interface ConfigSpec extends Component {

    String getBundleId();
    String getToken();
    <V> Serializer<V> serializerByName(String key);
    <V> Serializer<V> serializerFor(Class<V> clazz);

    String getPackageName();

    String getAppVersion();

    String getHost();

    String getDateFormat();
    String getDateTimeFormat();
    String getTimeFormat();

    boolean isDebugMode();
}
