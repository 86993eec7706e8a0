/*
 * Holds floating action settings in memory, starting from the defaults set in the constructor.
 * init registers the IN feature, opens the shared preference store and loads any stored
 * FloatingActionSettings over those defaults. saveSettings writes the persisted subset back to the
 * store. Loading a stored dry-run flag also pushes it into StatisticsSettings when one is
 * registered.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import unnamed.FloatingActionProtos.FloatingActionSettings;
import unnamed.FloatingActionProtos.FloatingActionSettings.FloatingActionSettingsBuilder;

public final class FloatingActionConfigImpl extends BaseRegistry implements FloatingActionConfig {
  private final Context context;
  private PreferenceStore settings;

  private boolean hideOnScroll;
  private boolean visible;
  private boolean autoStart;
  private String title;
  private boolean dryRun;
  private boolean enabled;
  private int hideAreaWidth;
  private int showAreaWidth;
  private int hideAreaOffset;
  private int selectedIndex;
  private List<FloatingAction> items;
  private int filterFlags;

  public FloatingActionConfigImpl(Context context) {
    title = "";
    autoStart = false;
    hideOnScroll = true;
    visible = false;
    dryRun = false;
    enabled = true;
    filterFlags = SwipeDirection.defaultFilter();
    this.context = context;
    // The dimension is cast to int, so the fraction is dropped. For example, 24.5 px becomes 24,
    // and the show area at the next step becomes 72.
    hideAreaWidth = (int) context.getResources().getDimension(R.dimen.floatingtools_common_floatingaction_hide_area_width);
    // showAreaWidth is computed only here, so later changes to hideAreaWidth through the setter or
    // loadSettings do not change it.
    showAreaWidth = hideAreaWidth * 3;
    hideAreaOffset = 0;
  }

  @Override
  public void init() {
    // settings must be assigned before loadSettings runs, because loadSettings reads from it.
    registerFeature(ActionType.IN);
    settings = SharedPrefsStore.getInstance(context);
    loadSettings();
  }

  @Override
  public Class<? extends Component> getType() {
    return FloatingActionConfig.class;
  }

  @Override
  public boolean isAutoStart() {
    return autoStart;
  }

  @Override
  public void setAutoStart(boolean autoStart) {
    this.autoStart = autoStart;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public int getHideAreaWidth() {
    return hideAreaWidth;
  }

  @Override
  public int getHideAreaOffset() {
    return hideAreaOffset;
  }

  @Override
  public int getShowAreaWidth() {
    return showAreaWidth;
  }

  @Override
  public void setHideAreaWidth(int hideAreaWidth) {
    this.hideAreaWidth = hideAreaWidth;
  }

  public void loadSettings() {
    FloatingActionSettings data = settings.getByType(FloatingActionSettings.class);
    // When nothing is stored, every field keeps its current value.
    if (data != null) {
      // Title and filter flags keep their current values when the stored data lacks them. The
      // other fields take whatever the stored data returns.
      this.title = data.hasTitle() ? data.getTitle() : title;
      this.enabled = data.isEnabled();
      this.dryRun = data.isDryRun();
      this.hideAreaWidth = data.getHideAreaWidth();
      this.hideOnScroll = data.isHideOnScroll();
      this.autoStart = data.isAutoStart();
      // Only a true flag is pushed. A stored false leaves StatisticsSettings unchanged.
      if (this.dryRun) {
        if (ServiceLocator.has(StatisticsSettings.class)) {
          ServiceLocator.get(StatisticsSettings.class).setDryRun(this.dryRun);
        }
      }
      this.filterFlags = data.hasFilterFlags()?data.getFilterFlags():this.filterFlags;
    }
  }

  @Override
  public void saveSettings() {
    // Seven fields are saved. visible, selectedIndex, items, showAreaWidth and hideAreaOffset are
    // never persisted.
    FloatingActionSettingsBuilder builder = FloatingActionSettings.newBuilder();
    builder.setAutoStart(autoStart);
    builder.setTitle(title);
    builder.setHideOnScroll(hideOnScroll);
    builder.setHideAreaWidth(hideAreaWidth);
    builder.setDryRun(dryRun);
    builder.setEnabled(enabled);
    builder.setFilterFlags(filterFlags);
    FloatingActionSettings data = builder.build();
    settings.save(data, FloatingActionSettings.class);
  }

  @Override
  public boolean isHideOnScroll() {
    return hideOnScroll;
  }

  @Override
  public void setHideOnScroll(boolean hideOnScroll) {
    this.hideOnScroll = hideOnScroll;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  @Override
  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  @Override
  public int getSelectedIndex() {
    return selectedIndex;
  }

  @Override
  public void setItems(List<FloatingAction> items) {
    this.items = items;
  }

  @Override
  public List<FloatingAction> getItems() {
    return items;
  }

  @Override
  public int getFilterFlags() {
    return filterFlags;
  }

  @Override
  public void setFilterFlags(int filterFlags) {
    this.filterFlags = filterFlags;
  }

  @Override
  public boolean isAllowedFor(SwipeDirection direction) {
      // The decision is left to the direction, which tests it against these flags.
      return direction.isEnabled(this.filterFlags);
  }
}
