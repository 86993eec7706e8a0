package unnamed;

/**
 * A column added by a schema upgrade.
 */
public class ColumnInfo {

    public String columnName;
    public String columnType;
}
