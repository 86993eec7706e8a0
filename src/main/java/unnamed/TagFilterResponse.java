/*
 * Holds the filters as plain fields, each null until its setter runs.
 */
package unnamed;

import java.util.List;

/**
 * The "all" and "untagged" filters, then one filter per known tag.
 */
public class TagFilterResponse {

    private TagFilter allFilter;
    private TagFilter untaggedFilter;
    private List<TagFilter> tagFilters;

    /**
     * Returns the all filter despite its name; getSecondTag likewise returns the untagged filter.
     */
    public TagFilter getFirstTag() {
        return allFilter;
    }

    public void setAllFilter(TagFilter allFilter) {
        this.allFilter = allFilter;
    }

    public TagFilter getSecondTag() {
        return untaggedFilter;
    }

    public void setUntaggedFilter(TagFilter untaggedFilter) {
        this.untaggedFilter = untaggedFilter;
    }

    public List<TagFilter> getTags() {
        return tagFilters;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show through getTags.
     */
    public void setTagFilters(List<TagFilter> tagFilters) {
        this.tagFilters = tagFilters;
    }
}
