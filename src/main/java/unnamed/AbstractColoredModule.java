/*
 * Holds a module's primary color, accent color and availability flag in memory, with indigo and
 * orange as the starting colors. The preference store stays null until init opens it from the
 * context, and init then calls loadSettings. The color setters ignore null, so both color getters
 * always return a non-null value.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractColoredModule<D> extends BaseRegistry implements ActionSettings<D> {
  protected final Context context;
  protected PreferenceStore settings;

  private ColorInfo primaryColor = MaterialColor.INDIGO;
  private ColorInfo accentColor = MaterialColor.ORANGE;
  private boolean available = true;

  public AbstractColoredModule(Context context) {
    this.context = context;
  }

  @Override
  public void init() {
    // The store is assigned before loadSettings so that it is in place when that call runs.
    settings = SharedPrefsStore.getInstance(context);
    loadSettings();
  }

  @Override
  public final ColorInfo getPrimaryColor() {
    return primaryColor;
  }

  @Override
  public final void setPrimaryColor(ColorInfo primaryColor) {
    // A null color is dropped and the old value kept, which is what keeps the getters non-null.
    if (primaryColor != null) {
      this.primaryColor = primaryColor;
    }
  }

  @Override
  public final ColorInfo getAccentColor() {
    return accentColor;
  }

  @Override
  public final void setAccentColor(ColorInfo accentColor) {
    if (accentColor != null) {
      this.accentColor = accentColor;
    }
  }

  @Override
  public final boolean isAvailable() {
    return available;
  }

  @Override
  public final void setAvailable(boolean available) {
    this.available = available;
  }
}
