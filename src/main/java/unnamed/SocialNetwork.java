/*
 * Lists ten social networks, each with a lowercase key string held in a private field; VKONTAKTE
 * uses "vk" and ODNOKLASSNIKI uses "ok".
 */
package unnamed;

public enum SocialNetwork {
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    GOOGLE_PLUS("google_plus"),
    LINKEDIN("linkedin"),
    VKONTAKTE("vk"),
    ODNOKLASSNIKI("ok"),
    INSTAGRAM("instagram"),
    SKYPE("skype"),
    WHATAPP("whatsapp"),
    YOUTUBE("youtube"),
    ;

    private final String name;

    SocialNetwork(String name) {
        this.name = name;
    }
}
