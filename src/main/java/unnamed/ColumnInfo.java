package unnamed;

/**
 * A column added by a schema upgrade.
 */
public class ColumnInfo {

    public final String columnName;
    public final String columnType;

    public ColumnInfo(String columnName, String columnType) {
        this.columnName = columnName;
        this.columnType = columnType;
    }
}
