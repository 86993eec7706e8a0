package unnamed;

/**
 * Stand-in for Carbon's ripple view interface (the Carbon library is not served), under the name
 * the app's code uses: a view that shows a ripple drawable. The carbon.widget layouts implement it.
 */
public interface RippleView {

    /**
     * Carbon's also has getRippleDrawable.
     */
    void setRippleDrawable(RippleCompatDrawable drawable);
}
