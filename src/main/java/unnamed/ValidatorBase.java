/*
 * Base validator that accepts the expected value given to init and otherwise defers to the
 * subclass check.
 */
package unnamed;

import android.content.Context;

public abstract class ValidatorBase implements Validator {

    private Context context;
    private CharSequence expectedValue;


    @Override
    public final boolean isValid(final CharSequence s) {
        // && binds before ||, so text equal to a non-null expected value passes without
        // validateValue; e.g. expected "x" accepts "x". A null expected value always defers to
        // validateValue.
        return expectedValue != null && expectedValue.equals(s) || validateValue(s);
    }

    protected abstract boolean validateValue(CharSequence s);


    @Override
    public final void init(Context context, CharSequence expectedValue) {
        this.expectedValue = expectedValue;
        this.context = context;
    }

    /**
     * Needs init to have supplied a context first.
     */
    protected final CharSequence getString(int res, Object... formatArgs) {
        return context.getString(res, formatArgs);
    }
}
