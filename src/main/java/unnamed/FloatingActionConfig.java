/*
 * Exposes a floating action's settings: its flags, title, hide and show area sizes, item list and
 * selection, and swipe-direction filter flags. saveSettings persists them.
 */
package unnamed;

import java.util.List;

public interface FloatingActionConfig extends Component {
  boolean isAutoStart();

  void setAutoStart(boolean autoStart);

  String getTitle();

  void setTitle(String title);

  boolean isEnabled();

  void setEnabled(boolean enabled);

  int getHideAreaWidth();

  int getHideAreaOffset();

  int getShowAreaWidth();

  void setHideAreaWidth(int hideAreaWidth);

  void saveSettings();

  boolean isHideOnScroll();

  void setHideOnScroll(boolean hideOnScroll);

  boolean isVisible();

  void setVisible(boolean visible);

  void setSelectedIndex(int selectedIndex);

  int getSelectedIndex();

  void setItems(List<FloatingAction> items);

  List<FloatingAction> getItems();

  int getFilterFlags();

  void setFilterFlags(int flags);

  /**
   * Answers whether the given swipe direction passes the current filter flags.
   */
  boolean isAllowedFor(SwipeDirection direction);
}
