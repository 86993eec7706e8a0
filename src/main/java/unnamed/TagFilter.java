/*
 * Pairs an optional tag entity with a display title and a clip count, and tests a clip's
 * '~'-separated tag string against the tag's value.
 */
package unnamed;

import java.util.Arrays;

/**
 * A drawer entry that filters the clip list by one tag, with the number of clips carrying it.
 * The "all" and "untagged" entries have no tag and override matches.
 */
public class TagFilter {

    private final ClipTagEntity tag;
    private final String title;
    private final int clipCount;

    public TagFilter(ClipTagEntity tag, String title, int clipCount) {
        this.tag = tag;
        this.title = title;
        this.clipCount = clipCount;
    }

    /**
     * Splits on '~' and needs an exact element match: tags "work~home" match tag value "home" but
     * not "hom". Null tags never match, and tag must be non-null here.
     */
    public boolean matches(ClipItem clip) {
        String tags = clip.getTags();
        return tags != null && Arrays.asList(tags.split("~")).contains(tag.getValue());
    }

    public String getValue() {
        return tag != null ? tag.getValue() : null;
    }

    public String getTitle() {
        return title;
    }

    public int getClipCount() {
        return clipCount;
    }

    /**
     * The tag id; entries without a tag get an id from their title, far above any row id (the
     * drawer ignores negative ids).
     */
    public long getId() {
        // Masking the sign bit keeps the subtracted hash in 0..2^31-1, so the id stays positive;
        // titles with equal masked hashes share an id.
        return tag != null ? tag.getId() : Long.MAX_VALUE - (title.hashCode() & Integer.MAX_VALUE);
    }
}
