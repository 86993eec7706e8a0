/*
 * Empty request type with no fields; the type alone identifies the call.
 */
package unnamed;

public class RemoveUnpinnedRequest {
}
