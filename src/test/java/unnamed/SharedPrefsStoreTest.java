/*
 * Checks that SharedPrefsStore keeps typed values in the "wb_persistence" preferences. A settings
 * message saved by one store is found under the key "floating_action_settings" and is read back
 * whole by a second store. A string under a key that cannot be parsed makes get throw
 * HandledException. Every store comes from newStore, which gives it the test application as its
 * context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FloatingActionProtos.FloatingActionSettings;

/**
 * Typed preferences: values go through the registered serializers into "wb_persistence".
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsStoreTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The test opens the same preferences file the store writes to, so it can look at raw keys and
     * plant data of its own.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("wb_persistence", Context.MODE_PRIVATE);

    private SharedPrefsStore newStore() {
        final SharedPrefsStore store = new SharedPrefsStore();
        // The context is assigned straight to the field before any save or get call on this store.
        store.appContext = app;
        return store;
    }

    @Test
    public void savedTypeIsReadBackByAnotherStoreUnderItsSerializerId() {
        // The save and the read go through two separate store objects, so the value has to come
        // back across instances.
        newStore().save(FloatingActionSettings.newBuilder().setAutoStart(true).setHideAreaWidth(42).build(),
                FloatingActionSettings.class);

        assertTrue(prefs.contains("floating_action_settings"));
        final FloatingActionSettings read = newStore().getByType(FloatingActionSettings.class);
        assertTrue(read.isAutoStart());
        assertEquals(42, read.getHideAreaWidth());
        // Fields the builder never set stay unset after the round trip.
        assertFalse(read.hasTitle());
        assertFalse(read.hasFilterFlags());
    }

    @Test(expected = HandledException.class)
    public void unreadableDataFailsAsHandledException() {
        // commit writes synchronously, so the planted string is already present when get reads it
        // back as a settings message.
        prefs.edit().putString("broken", "AAEC").commit();
        newStore().get("broken", FloatingActionSettings.class);
    }
}
