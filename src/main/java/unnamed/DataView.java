/*
 * View host that accepts a data item of type T through setData.
 */
package unnamed;

public interface DataView<T> extends ViewHost {

    void setData(T data);
}
