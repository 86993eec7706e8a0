package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompat activity with the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
