/*
 * Holds a tag filter for a removal request and shows it in toString.
 */
package unnamed;

public class RemoveTagDataRequest {



    private TagFilter tagData;



    public TagFilter getTagData() {
        return tagData;
    }



    @Override
    public String toString() {
        return "RemoveTagDataRequest{" +
                "tagData=" + tagData +
                '}';
    }
}
