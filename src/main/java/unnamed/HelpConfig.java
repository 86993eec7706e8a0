/*
 * Read access to help and contact settings, plus a setter for the translation URL.
 */
package unnamed;

public interface HelpConfig extends Component {

    void setTranslateUrl(String translateUrl);

    String getSupportEmail();

    String getTranslateUrl();

    String getSiteUrl();

}
