/*
 * An empty request type: it carries no fields, only its class.
 */
package unnamed;

public class TagFilterRequest {
}
