/*
 * Checks that each promotion item, when bound to an action-row data source, starts an ACTION_VIEW
 * activity for its page. clickAndGetUrl creates an action row from ViewType.ACTION, binds the item
 * with a null adapter and reads the URL from the activity start Robolectric recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The promotions that no settings list holds open the pages registered at start.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String clickAndGetUrl(Item item) {
        // The adapter is null, so these items' bindTo must not depend on it; the created row is
        // cast because bindTo takes a PagedDataSource.
        item.bindTo(null, (PagedDataSource) ViewType.ACTION.createItem(app));
        // Each call consumes the next recorded start, so the four checks read their own intents in
        // order.
        final Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void linkPromotionsOpenTheRegisteredPages() {
        assertEquals("https://example.com/translate", clickAndGetUrl(new TranslatePromotion()));
        assertEquals("https://www.facebook.com/example", clickAndGetUrl(new FacebookPromotion()));
        assertEquals("https://twitter.com/example", clickAndGetUrl(new TwitterPromotion()));
        assertEquals("https://play.google.com/store/apps/developer?id=example", clickAndGetUrl(new AllAppsPromotion()));
    }
}
