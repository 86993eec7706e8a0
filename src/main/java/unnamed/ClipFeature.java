/*
 * A one-value enum, so INSTANCE is the only instance ever made.
 */
package unnamed;

/**
 * Feature marker: the module stores clips.
 */
public enum ClipFeature {
    INSTANCE
}
