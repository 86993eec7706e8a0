/*
 * Accepts any text that FormatUtils.isEmpty does not report as empty, and otherwise reports the
 * required-value message.
 */
package unnamed;

public final class RequiredValidator extends ValidatorBase {

    @Override
    public CharSequence getErrorMessage() {
        return getString(R.string.core_module_common_validate_required_value);
    }

    @Override
    protected boolean validateValue(final CharSequence s) {
        return !FormatUtils.isEmpty(s);
    }
}
