/*
 * Text check with an error message. The shared INTEGER, REQUIRED and FOLDER instances keep
 * whatever init stores, for all of their users.
 */
package unnamed;

import android.content.Context;

public interface Validator {

    public static final Validator INTEGER = new IntegerValidator();
    public static final Validator REQUIRED = new RequiredValidator();
    public static final Validator FOLDER = new FolderValidator();

    boolean isValid(CharSequence s);

    void init(Context context, CharSequence expectedValue);
    CharSequence getErrorMessage();
}
