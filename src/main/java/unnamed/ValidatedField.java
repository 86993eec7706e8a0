/*
 * Input field around an EditText that can carry a Validator and a hint.
 */
package unnamed;

import android.widget.EditText;

public interface ValidatedField {
    void setValidator(Validator validator);
    boolean isValid();
    void setHint(CharSequence hint);

    EditText getEditText();
    CharSequence getText();
    void setText(CharSequence text);
}
