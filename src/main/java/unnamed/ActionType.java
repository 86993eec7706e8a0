/*
 * An enum of action kinds with a single constant, IN.
 */
package unnamed;

/**
 * Kinds of action a component takes part in; a component records its kinds with register.
 */
public enum ActionType {
    IN
}
