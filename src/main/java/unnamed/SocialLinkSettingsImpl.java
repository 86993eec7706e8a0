/*
 * Holder for the Twitter and Facebook ids that TwitterPromotion and FacebookPromotion read. Each
 * getter returns null until its setter is called, and getType reports SocialLinkSettings.
 */
package unnamed;

public final class SocialLinkSettingsImpl extends BaseRegistry implements SocialLinkSettings {
    private String twitterId;
    private String facebookId;

    @Override
    public String getTwitterId() {
        return twitterId;
    }

    @Override
    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    @Override
    public String getFacebookId() {
        return facebookId;
    }

    @Override
    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    @Override
    public Class<? extends Component> getType() {
        return SocialLinkSettings.class;
    }
}
