/*
 * Promotion row that, when bound, opens a support email draft through the shared
 * SupportRequestHolder and records a "write feedback" event; its icon is the email drawable tinted
 * grey.
 */
package unnamed;

public class FeedbackPromotion extends ActionItemBase<Void> {

    @Override
    public CharSequence getTitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_feedback_message_confirm);
    }

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_feedback_message);
    }

    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource host) {
        sendFeedback(host);
    }

    public final void sendFeedback(ViewHost host) {
        // forContext returns the SupportRequestHolder singleton, whose sendSupportRequest fills in
        // the default device report as the body.
        SupportRequestSender.forContext(host).sendSupportRequest(host);
        AbstractEventTracker.getInstance(host.getContext2()).trackEvent("Promote app", "action", "write feedback");
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        return MaterialColor.GREY.getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_email_24dp;
    }
}
