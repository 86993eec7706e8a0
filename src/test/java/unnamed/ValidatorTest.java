package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void integerAndRequiredRulesWithTheirMessages() {
        Validator.INTEGER.init(context, null);
        Validator.REQUIRED.init(context, null);

        assertTrue(Validator.INTEGER.isValid("-12"));
        assertFalse(Validator.INTEGER.isValid("1.5"));
        assertFalse(Validator.INTEGER.isValid("2147483648"));
        assertEquals("Enter a whole number", Validator.INTEGER.getErrorMessage().toString());
        assertTrue(Validator.REQUIRED.isValid("a"));
        assertFalse(Validator.REQUIRED.isValid(""));
        assertEquals("A value is required", Validator.REQUIRED.getErrorMessage().toString());
    }

    @Test
    public void theExpectedValuePassesWithoutTheRule() {
        Validator.INTEGER.init(context, "none");

        assertTrue(Validator.INTEGER.isValid("none"));
        assertFalse(Validator.INTEGER.isValid("other"));
    }
}
