/*
 * Carries the edited clip that ClipEditTask writes back.
 */
package unnamed;

public class ClipEditRequest {

    private ClipItem clip;

    public ClipItem getClip() {
        return clip;
    }

    public void setClip(ClipItem clip) {
        this.clip = clip;
    }

}
