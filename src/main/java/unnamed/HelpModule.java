/*
 * Holds help and contact settings that the app fills in through setters, and serves them as the
 * HelpConfig component. Nothing is loaded or validated, so unset values stay null.
 */
package unnamed;

/**
 * Help and contact settings set by the app. Only supportEmail, translateUrl and siteUrl are exposed through
 * HelpConfig; the other fields appear only in toString.
 */
public final class HelpModule extends BaseRegistry implements HelpConfig {

    private String supportEmail;
    private String translateUrl;
    private String siteUrl;
    private String twitterAccount;
    private String facebookAccount;
    private String googlePlusAccount;
    private String feedbackEmail;

    /**
     * Reports HelpConfig as its type, the same interface that IntentUtils passes to
     * ServiceLocator.get to read these values.
     */
    @Override
    public Class<? extends Component> getType() {
        return HelpConfig.class;
    }

    @Override
    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setFeedbackEmail(String feedbackEmail) {
        this.feedbackEmail = feedbackEmail;
    }

    @Override
    public String getTranslateUrl() {
        return translateUrl;
    }

    /**
     * IntentUtils.createTranslateIntent parses this value straight into a Uri, so it must be set
     * before that intent is built.
     */
    @Override
    public void setTranslateUrl(String translateUrl) {
        this.translateUrl = translateUrl;
    }

    @Override
    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setTwitterAccount(String twitterAccount) {
        this.twitterAccount = twitterAccount;
    }

    public void setFacebookAccount(String facebookAccount) {
        this.facebookAccount = facebookAccount;
    }

    @Override
    public String toString() {
        // Each field prints as name='value', and unset fields print as null.
        return "HelpModule{" +
                ", supportEmail='" + supportEmail + '\'' +
                ", translateUrl='" + translateUrl + '\'' +
                ", siteUrl='" + siteUrl + '\'' +
                ", twitterAccount='" + twitterAccount + '\'' +
                ", facebookAccount='" + facebookAccount + '\'' +
                ", googlePlusAccount='" + googlePlusAccount + '\'' +
                '}';
    }

    @Override
    public void onInit() {
    }
}
