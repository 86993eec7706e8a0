/*
 * Accepts text that Integer.parseInt reads as a signed 32-bit decimal: "12" passes, while "1.5",
 * "" and values past 2147483647 fail.
 */
package unnamed;

public final class IntegerValidator extends ValidatorBase {

    @Override
    public CharSequence getErrorMessage() {
        return getString(R.string.core_module_common_validate_integer);
    }

    @Override
    protected boolean validateValue(final CharSequence s) {
        try {
            Integer.parseInt(s.toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
