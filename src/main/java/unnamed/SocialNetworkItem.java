/*
 * Pairs each SocialNetwork with its title string, icon drawable, and normal and light color
 * resources. As each constant is built, it is recorded in a static map keyed by network; the
 * promotions read FACEBOOK and TWITTER for icon and tint.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum SocialNetworkItem {
    FACEBOOK(SocialNetwork.FACEBOOK, R.string.core_module_social_facebook, R.drawable.ic_social_facebook_24dp,
            R.color.core_module_social_facebook, R.color.core_module_social_facebook_light),
    TWITTER(SocialNetwork.TWITTER, R.string.core_module_social_twitter, R.drawable.ic_social_twitter_24dp,
            R.color.core_module_social_twitter, R.color.core_module_social_twitter_light),
    GOOGLE_PLUS(SocialNetwork.GOOGLE_PLUS, R.string.core_module_social_google_plus, R.drawable.ic_social_google_plus_24dp,
            R.color.core_module_social_google_plus, R.color.core_module_social_google_plus_light),
    LINKEDIN(SocialNetwork.LINKEDIN, R.string.core_module_social_linkedin, R.drawable.ic_social_linkedin_24dp,
            R.color.core_module_social_linkedin, R.color.core_module_social_linkedin_light),
    VKONTAKTE(SocialNetwork.VKONTAKTE, R.string.core_module_social_vk, R.drawable.ic_social_vk_24dp,
            R.color.core_module_social_vk, R.color.core_module_social_vk_light),
    ODNOKLASSNIKI(SocialNetwork.ODNOKLASSNIKI, R.string.core_module_social_ok, R.drawable.ic_social_odnolassniki_24dp,
            R.color.core_module_social_ok, R.color.core_module_social_ok_light),
    INSTAGRAM(SocialNetwork.INSTAGRAM, R.string.core_module_social_instagram, R.drawable.ic_social_instagram_24dp,
            R.color.core_module_social_instagram, R.color.core_module_social_instagram_light),
    SKYPE(SocialNetwork.SKYPE, R.string.core_module_social_skype, R.drawable.ic_social_skype_24dp,
            R.color.core_module_social_skype, R.color.core_module_social_skype_light),
    WHATSAPP(SocialNetwork.WHATAPP, R.string.core_module_social_whatsapp, R.drawable.ic_social_whatsapp_24dp,
            R.color.core_module_social_whatsapp, R.color.core_module_social_whatsapp_light),
    YOUTUBE(SocialNetwork.YOUTUBE, R.string.core_module_social_youtube, R.drawable.ic_social_youtube_24dp,
            R.color.core_module_social_youtube, R.color.core_module_social_youtube_light),
    ;

    /**
     * Must stay without an initializer. Enum constants are built before the other static fields
     * are initialized, so an initializer would run after registration and replace the filled map;
     * the field is still null when the first constant is built.
     */
    private static Map<SocialNetwork, SocialNetworkItem> valuesByNetwork;

    private final SocialNetwork network;
    private final int iconRes, titleRes, colorRes, lightColorRes;

    /**
     * The title comes before the icon here, while the fields are declared in another order, so
     * match arguments by name when adding a constant.
     */
    SocialNetworkItem(SocialNetwork network, int titleRes, int iconRes, int colorRes, int lightColorRes) {
        this.network = network;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.colorRes = colorRes;
        this.lightColorRes = lightColorRes;
        registerNetwork();
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    private void registerNetwork() {
        // True only while FACEBOOK, the first constant, is being built.
        if (valuesByNetwork == null) {
            valuesByNetwork = new HashMap<>();
        }
        // The ten constants have distinct networks, so the map ends with ten entries; a repeated
        // network would keep only the later constant.
        valuesByNetwork.put(network, this);
    }

}
