/*
 * Implemented by ClipTagEntity, whose VALUE column in CLIP_TAG backs getValue.
 */
package unnamed;

/**
 * A known tag value.
 */
public interface ClipTag {

    String getValue();
}
