/*
 * A mutable bean that pairs a type string with a byte array; the array is stored and returned as
 * given, not copied.
 */
package unnamed;

/**
 * One backup item: the id of its serializer and its bytes.
 */
public class BackupItemModel {

    private String type;
    private byte[] data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
