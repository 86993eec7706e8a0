package unnamed;

/**
 * A dialog over the clip list that reports when the user confirms it.
 */
public interface ConfirmDialog {

    void show(ClipListHost host, Callback callback);

    interface Callback {
        void onConfirmed();
    }
}
