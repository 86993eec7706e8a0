/*
 * When FormatUtils.isEmpty holds for the filter, recent clips load; otherwise clips whose tags
 * match it load.
 */
package unnamed;

public class LoadClipsRequest {

    private String tagFilter;

    public String getTagFilter() {
        return tagFilter;
    }

    public void setTagFilter(String tagFilter) {
        this.tagFilter = tagFilter;
    }

}
