package unnamed;

public class RemoveTagDataRequest {



    private TagData tagData;



    public TagData getTagData() {
        return tagData;
    }



    @Override
    public String toString() {
        // An unset tagData prints as "null".
        return "RemoveTagDataRequest{" +
                "tagData=" + tagData +
                '}';
    }
}
