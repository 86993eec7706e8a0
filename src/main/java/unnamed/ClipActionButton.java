/*
 * Floating action button driven by list scrolling: attachTo registers a ScrollDirectionListener
 * that is given this button. onScrolledUp and collapse both call show, and onScrolledDown calls
 * hide, so once hidden the button stays hidden until one of the first two is called.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Action button of the clip list. It hides while the list scrolls down and shows again when it
 * scrolls up; collapse brings it back into view.
 */
public class ClipActionButton extends FloatingActionButton implements RecyclerLifecycle, ExpandableActionButton {

    /**
     * The context-and-attributes constructor is the one the layout inflater uses, so the button
     * can be declared in XML.
     */
    public ClipActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attachTo(RecyclerView view) {
        view.addOnScrollListener(new ScrollDirectionListener(this));
    }

    @Override
    public void onScrolledUp() {
        show();
    }

    @Override
    public void onScrolledDown() {
        hide();
    }

    @Override
    public void collapse() {
        show();
    }
}
