/*
 * View contract for the clip editor, exposing its tag chip container and tag input.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

public interface ClipEditView extends ActionView {

	ViewGroup getTagContainer();

	AutoCompleteTextView getTagInput();

}
