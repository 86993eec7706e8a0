/*
 * A FrameLayout that wraps a single EditText, created in the constructor to fill the width, and
 * exposes its text, hint and error through the ValidatedField interface. A validator is attached
 * with setValidator and consulted on each isValid call, which also sets or clears the inline
 * error.
 */
package ru.wb.core.module.common.ui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import unnamed.ValidatedField;
import unnamed.Validator;

/**
 * An edit text checked by a validator: isValid shows the validator's message as the field's error.
 */
public class EditTextView extends FrameLayout implements ValidatedField {

    private final EditText editText;
    private Validator validator;

    public EditTextView(Context context) {
        this(context, null);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setValidator(Validator validator) {
        // Must be called before isValid, which uses the validator without a null check.
        this.validator = validator;
        validator.init(getContext(), null);
    }

    @Override
    public boolean isValid() {
        boolean valid = validator.isValid(getText());
        // Passing null clears any earlier error, so a field that has become valid loses its
        // message.
        editText.setError(valid ? null : validator.getErrorMessage());
        return valid;
    }

    @Override
    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public CharSequence getText() {
        return editText.getText();
    }

    @Override
    public void setText(CharSequence text) {
        editText.setText(text);
    }
}
