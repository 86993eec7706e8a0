/*
 * Empty request type with no fields; the type alone is the message.
 */
package unnamed;

public class LoadTagsRequest {
}
