/*
 * Carries one ClipItem, fixed at construction and returned by getItem.
 */
package unnamed;

public class ClipEditResponse {

    private final ClipItem item;

    public ClipEditResponse(ClipItem item) {
        this.item = item;
    }

    public ClipItem getItem() {
        return item;
    }
}
