/*
 * Component that stores and returns the Twitter and Facebook page ids.
 */
package unnamed;

public interface SocialLinkSettings extends Component {

    String getTwitterId();
    void setTwitterId(String twitterId);

    String getFacebookId();
    void setFacebookId(String facebookId);
}
