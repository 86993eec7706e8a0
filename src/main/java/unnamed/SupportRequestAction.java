/*
 * Single action that starts a support request from a ViewHost.
 */
package unnamed;

public interface SupportRequestAction {

    void sendSupportRequest(ViewHost host);
}
