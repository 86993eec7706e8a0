/*
 * A single-constant enum, so its one marker value is INSTANCE.
 */
package unnamed;

/**
 * Feature marker: the module tags clips.
 */
public enum TagFeature {
    INSTANCE
}
