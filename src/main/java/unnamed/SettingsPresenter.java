/*
 * Drives the settings screen. On pause it rebuilds the whole list of settings items, the toolbar
 * behaviour and the header text; on resume it re-applies the theme tinting. The items are
 * anonymous classes that read and write the shared FloatingActionConfig and report each change to
 * the tracker. Two of them open modal dialogs over the floating action: one chooses which tools
 * are available, the other chooses swipe directions. The row-binding callbacks style and fill the
 * dialog rows. setUp fills the settings field, so it must run before the swipe-direction dialog is
 * used.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.wb.core.module.common.ui.gadget.dialog.ListModalDialogView;
import ru.wb.floatingtools.settings.ui.SettingsView_;

public class SettingsPresenter extends BasePresenter
		implements SettingsPresenterContract, SettingsActions {

	private static final Logger LOG = LoggerFactory.getLogger(SettingsPresenter.class);

	/**
	 * Filled from the service locator in setUp. The swipe-direction dialog reads and writes filter
	 * flags through it and saves through it.
	 */
	FloatingActionConfig settings;

	ColorPaletteCallbacks iconTinter;

	ActivityHolder floatingActionManager;

	BackupComponent backupComponent;
	ItemBuilder adapterFactory;

	FloatingPresenter toolbarHelper;

	@Override
	public void setUp() {
		settings = ServiceLocator.get(FloatingActionConfig.class);
	}

	/**
	 * Destroy is routed to onViewStopped, which has an empty body, so destroying the view changes
	 * no presenter state.
	 */
	@Override
	public void onViewDestroy(ViewHost viewHost) {
		onViewStopped((SettingsView) viewHost);
	}

	public void onViewStopped(SettingsView view) {
	}

	@Override
	public void onViewResume(ViewHost viewHost) {
		bindView((SettingsView) viewHost);
	}

	/**
	 * The settings list and toolbar are built here on pause, while resume only re-tints through
	 * bindView.
	 */
	@Override
	public void onViewPause(ViewHost viewHost) {
		populateSettings((SettingsView) viewHost);
	}

	@Override
	public SettingsView createView(ViewHost viewHost) {
		return SettingsView_.build(viewHost.getContext2());
	}

	/**
	 * Builds the items in a fixed order. First come the colour item, the icon item and the
	 * floating action's own items, when the action is visible. Then the common header, and the
	 * tool filter when the action is not visible. Each switch or control follows only if the task
	 * state checker reports support for it. Last come the additional header and the fixed items.
	 * Every rebuild replaces the list's adapter and resets the toolbar and header texts. The item
	 * callbacks capture the config fetched here and write to it.
	 */
	public void populateSettings(final SettingsView view) {
		final ConfigSpec configSpec = ServiceLocator.get(ConfigSpec.class);
		final TaskStateChecker taskStateChecker = ServiceLocator.get(TaskStateChecker.class);
		final FloatingActionConfig config = ServiceLocator.get(FloatingActionConfig.class);

		final List items = new ArrayList<>(10);

		// Read once. The branches below use this snapshot, so a later visibility change only shows
		// on the next rebuild.
		final boolean visible = config.isVisible();
		if (visible) {
			final FloatingAction floatingAction = floatingActionManager.getFloatingAction();

			// Picking a colour updates the action and the floating button. It makes the result the
			// theme's first argument and keeps the selected theme as the second, then re-tints the
			// screen.
			items.add(new FloatingActionColorItem(floatingAction, new ColorPaletteCallbacks.ColorSelectionListener() {

				@Override
				public void onColorSelected(ColorInfo result) {
					floatingAction.setColor(result);
					floatingActionManager.changeFloatingColor(result);
					themeDelegate.changeTheme(result, themeDelegate.getSelectedTheme());
					bindView(view);
				}
			}));
			// The icon colour becomes the theme's second argument, and the current theme stays the
			// first.
			items.add(new FloatingActionIconItem(floatingAction, new ColorPaletteCallbacks.ColorSelectionListener() {

				@Override
				public void onColorSelected(ColorInfo result) {
					floatingAction.setIconColor(result);
					themeDelegate.changeTheme(themeDelegate.getCurrentTheme(), result);
					bindView(view);
				}
			}));
			items.addAll(floatingActionManager.getFloatingAction().getSettingsItems(view));
		}
		items.add(new HeaderItem(getString(R.string.core_module_settings_common_title)));

		if (!visible) {
			items.add(new ActionItemBase<Void>() {

				@Override
				public CharSequence getSubtitle(ViewHost host) {
					return getString(R.string.floatingtools_type_settings_floatingaction_filter);
				}

				@Override
				public CharSequence getTitle(ViewHost host) {
					// Fetched fresh on each call, so the count reflects changes saved from the
					// filter dialog. Example: 5 tools with 3 available pass the format arguments 3
					// and 5.
					final List<FloatingAction> actions = ServiceLocator.get(FloatingActionConfig.class).getItems();

					final int total = actions.size();
					int enabled = 0;

					for (FloatingAction action : actions) {
						if (action.isAvailable()) {
							enabled += 1;
						}
					}

					return getString(R.string.floatingtools_type_settings_floatingaction_filter_description, enabled, total);
				}

				@Override
				public int getIconRes(ViewHost host) {
					return R.drawable.ic_apps_24dp;
				}

				@Override
				public int getIconUrlId(ViewHost host) {
					return MaterialColor.BLUE_GREY.getColor();
				}

				// Tapping the row opens the filter dialog and passes along the data source, which
				// the dialog's save button updates.
				@Override
				public void bindTo(ItemAdapter adapter, PagedDataSource source) {
					showFilterDialog(source);
				}
			});
		}

		if (taskStateChecker.isAutoStartSupported()) {
			items.add(new SwitchItemBase<Boolean>() {

				@Override
				public CharSequence getSubtitle(ViewHost host) {
					return getString(R.string.floatingtools_type_settings_autostart);
				}

				@Override
				public Boolean isChecked(ViewHost host) {
					return config.isAutoStart();
				}

				@Override
				public void setChecked(boolean value) {
					// The finally block records the requested value even when saving throws.
					try {
						config.setAutoStart(value);
					} finally {
						tracker.trackEvent("Change auto start", "auto_start", value);
					}
				}

				@Override
				public int getIconRes(ViewHost host) {
					return R.drawable.ic_launch_24dp;
				}

				@Override
				public int getIconUrlId(ViewHost host) {
					return MaterialColor.BROWN.getColor();
				}
			});
		}

		if (taskStateChecker.isNotificationSupported()) {
			items.add(new SwitchItemBase<Boolean>() {

				@Override
				public CharSequence getSubtitle(ViewHost host) {
					return getString(R.string.floatingtools_type_settings_show_notifications);
				}

				// The switch shows the inverse of isEnabled, and setChecked stores the inverse
				// too, so checked always pairs with enabled being false.
				@Override
				public Boolean isChecked(ViewHost host) {
					return !config.isEnabled();
				}

				@Override
				public void setChecked(boolean value) {
					// Support is checked again when the switch is toggled. Checking it shows the
					// notification for the current action; unchecking hides it.
					if (taskStateChecker.isNotificationSupported()) {
						try {
							config.setEnabled(!value);
							final FloatingAction action = floatingActionManager.getFloatingAction();
							if (value) {
								floatingActionManager.showNotification(action, null, null);
							} else {
								floatingActionManager.hideNotification(action);
							}
						} finally {
							tracker.trackEvent("Change notifications availability", "available", value);
						}
					}
				}

				@Override
				public int getIconRes(ViewHost host) {
					return R.drawable.ic_notifications_24dp;
				}

				@Override
				public int getIconUrlId(ViewHost host) {
					return MaterialColor.GREEN.getColor();
				}
			});
		}
		if (taskStateChecker.isFloatingWindowSupported()) {
			items.add(new SwitchItemBase<Boolean>() {

				@Override
				public CharSequence getSubtitle(ViewHost host) {
					return getString(R.string.floatingtools_type_settings_run_as_floating_window);
				}

				@Override
				public Boolean isChecked(ViewHost host) {
					// Checked when hide-on-scroll is off. Toggling does not write the config; it
					// passes the inverse value to the overlay permission check.
					return !config.isHideOnScroll();
				}

				@Override
				public void setChecked(boolean value) {
					try {
						floatingActionManager.checkOverlayPermission(!value);
					} finally {
						tracker.trackEvent("Change floating window mode", "floating_window", value);
					}
				}

				@Override
				public int getIconRes(ViewHost host) {
					return R.drawable.ic_blur_on_24dp;
				}

				@Override
				public int getIconUrlId(ViewHost host) {
					return MaterialColor.BLUE.getColor();
				}
			});
		}

		if (taskStateChecker.isTouchWidthSupported()) {
			// The touch-width and swipe-direction controls appear only when hide-on-scroll is off.
			if (!config.isHideOnScroll()) {
				items.add(new SeekbarItem() {

					@Override
					public void onProgressChanged(int oldValue, int newValue) {
						if (taskStateChecker.isTouchWidthSupported()) {
							LOG.debug("touch width changed: {} -> {}",
									oldValue, newValue);
							try {
								config.setHideAreaWidth(newValue);
								final String message = getString(R.string.floatingtools_type_settings_process_touch_width_change,
										oldValue, newValue);
								taskManager.showSnackbarMessage(view.getContainerView(), message);
							} finally {
								tracker.trackEvent("Change touch width", "touch_width", newValue);
							}
						}
					}

					@Override
					public FloatingAction getFloatingAction() {
						return floatingActionManager.getFloatingAction();
					}

					@Override
					public int getCurrentValue() {
						return config.getHideAreaWidth();
					}

					// The slider runs from the hide-area offset up to the show-area width and
					// starts at the current hide-area width.
					@Override
					public int getMinValue() {
						return config.getHideAreaOffset();
					}

					@Override
					public int getMaxValue() {
						return config.getShowAreaWidth();
					}

					@Override
					public CharSequence getTitle(ViewHost host) {
						return getString(R.string.floatingtools_type_settings_change_touch_width);
					}

					@Override
					public int getIconRes(ViewHost host) {
						return R.drawable.ic_format_indent_increase_24dp;
					}

					@Override
					public int getIconColor(ViewHost host) {
						return MaterialColor.GREY.getColor();
					}
				});

				items.add(new ActionItemBase<Void>() {

					@Override
					public CharSequence getSubtitle(ViewHost host) {
						return getString(R.string.floatingtools_type_settings_swipe_direction);
					}

					// Joins the titles of enabled directions with ", ". Two enabled directions A
					// and B give "A, B", and none gives an empty string.
					@Override
					public CharSequence getTitle(ViewHost host) {
						final StringBuilder builder = new StringBuilder();

						for (final SwipeDirection direction : SwipeDirection.values()) {
							if (direction.isEnabled(config.getFilterFlags())) {
								if (builder.length() > 0) {
									builder.append(", ");
								}
								builder.append(getString(direction.getTitleRes()));
							}
						}

						return builder.toString();
					}

					@Override
					public int getIconRes(ViewHost host) {
						return R.drawable.ic_apps_24dp;
					}

					@Override
					public int getIconUrlId(ViewHost host) {
						return MaterialColor.BLUE_GREY.getColor();
					}

					@Override
					public void bindTo(ItemAdapter adapter, PagedDataSource source) {
						showSwipeDirectionDialog(source);
					}
				});
			}
		}

		items.add(new HeaderItem(getString(R.string.core_module_settings_additional_title)));
		items.add(new HelpItem());
		items.add(new ShareItem());
		items.add(new ThemeItem());
		items.add(new RatePromotion());
		items.add(new FeedbackPromotion());
		items.add(new AboutItem());

		if (taskStateChecker.isDebug()) {
			final ProcessorRegistry registry = ServiceLocator.get(ProcessorRegistry.class);
		}

		// The adapter factory turns the mixed item list into the list adapter. Setting it replaces
		// the adapter from any earlier pause.
		final ItemAdapter adapter = adapterFactory.build(items);
		view.getRecyclerView().setAdapter(adapter);

		final Toolbar toolbar = view.getToolbar();
		toolbar.setNavigationIcon(themeDelegate.getArrowBackIcon());
		// Back navigation. When the action is visible, the floating service must already have a
		// view for it, or this throws. The action is reattached to that view and its own settings
		// are saved. When the action is hidden, the default overflow is shown instead. The config
		// is saved on both paths.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final FloatingAction action = floatingActionManager.getFloatingAction();
				if (config.isVisible()) {
					final FloatingView service = floatingActionManager.getFloatingService();
					final FabView actionView = service.getActionView(action);
					if (actionView == null) {
						throw new IllegalStateException("unexpected NULL view");
					} else {
						action.attachTo(actionView, service);
						final ActionSettings settings = (ActionSettings) ServiceLocator.get(action.getSettingsClass());
						settings.saveSettings();
					}
				} else {
					floatingActionManager.showDefaultOverflow(action);
				}
				config.saveSettings();
			}
		});

		toolbarHelper.attachTouchListeners(toolbar);

		// The header shows the config spec's bundle id and token in the theme's primary and
		// secondary text colours.
		view.getTitleView().setTextColor(themeDelegate.getTextColor());
		view.getSubtitleView().setTextColor(themeDelegate.getSecondaryTextColor());
		view.getTitleView().setText(configSpec.getBundleId());
		view.getSubtitleView().setText(configSpec.getToken());
	}

	/**
	 * Re-applies the theme tints and sets the app's launcher icon over a light theme background
	 * with a fixed colour filter. Both colour pickers call this after a change, so the result
	 * shows at once.
	 */
	@Override
	public void bindView(SettingsView view) {
		themeDelegate.tintView(view.getIconContainer());
		themeDelegate.tintRecyclerView(view.getRecyclerView());
		themeDelegate.tintToolbar(view.getToolbar());
		final int lightColor = themeDelegate.getCurrentTheme().getLightColor();
		view.getIconView().setImageResource(appContext.getApplicationInfo().icon);
		iconTinter.applyBackground(lightColor, view.getIconView());
		view.getIconView().setColorFilter(0xFF444444);
	}

	@Override
	public void bindFilterRow(FloatingActionView view) {
		themeDelegate.tintCheckBox(view.checkBox);
		themeDelegate.applyRipple(view);
	}

	@Override
	public void bindAppRow(FloatingAction action, FloatingActionView view) {
		// Fills a tool row: the icon on a background in the action's colour, the title, and a
		// checkbox that mirrors availability.
		final ColorInfo colorInfo = action.getColorInfo();

		view.icon.setImageResource(action.getIcon());
		iconTinter.applyBackground(colorInfo.getColor(), view.icon);
		view.titleView.setText(action.getTitle());
		view.checkBox.setChecked(action.isAvailable());
	}

	@Override
	public void bindSwipeRow(SwipeDirectionItemView view) {
		themeDelegate.tintCheckBox(view.checkBox);
		themeDelegate.applyRipple(view);
	}

	@Override
	public void bindSwipeDirectionRow(SwipeDirection item, SwipeDirectionItemView view) {
		view.titleView.setText(item.getTitleRes());
	}

	/**
	 * Opens the tool filter as a modal over the floating action. wrapTarget builds the dialog.
	 * onShow stores the data source as a view tag and onHide clears it, so the save button only
	 * finds it while the dialog is shown.
	 */
	private void showFilterDialog(final PagedDataSource item) {
		final TransitionCallback callback = new TransitionCallback.TransitionCallbackAdapter() {

			@Override
			public String getId() {
				return "floatingtools_tools_filter";
			}

			@Override
			public void onHide(ViewHost host) {
				unbindDialog((ColorPaletteView) host);
			}

			@Override
			public void onShow(ViewHost host) {
				bindDialog((ColorPaletteView) host);
			}

			@Override
			public ViewHost wrapTarget(ViewHost host) {
				return buildDialog(host);
			}

			public void bindDialog(ColorPaletteView view) {
				ViewUtils.setTag(view.getView(), R.id.item_callback, item);
				view.getRecyclerView().getAdapter().notifyDataSetChanged();
			}

			public void unbindDialog(ColorPaletteView view) {
				ViewUtils.setTag(view.getView(), R.id.item_callback, null);
			}

			public ColorPaletteView buildDialog(ViewHost host) {
				final ColorPaletteView view = ListModalDialogView.create(host.getContext2());

				final FloatingActionAdapter adapter = FloatingActionAdapterFactory.create(host.getContext2());

				adapter.setItemPresenter(new DefaultItemPresenter() {

					public FloatingAction getAction(FloatingActionView view) {
						return view.floatingAction;
					}

					// A row's checked state is written straight to that tool's settings; nothing
					// is saved until the save button.
					public void setActionChecked(FloatingAction item, FloatingActionView view, boolean value) {
						((ActionSettings) ServiceLocator.get(item.getSettingsClass())).setAvailable(value);
					}

					public View getCheckBox(FloatingActionView view) {
						return view.checkBox;
					}

					@Override
					public boolean isCheckable() {
						return true;
					}

					@Override
					public boolean isSelectable() {
						return true;
					}

					@Override
					public boolean isClickable() {
						return true;
					}

					// Rows are keyed by their FloatingAction, which is the type the selected set
					// holds.
					@Override
					public Object getItemKey(DataView view) {
						return getAction((FloatingActionView) view);
					}

					@Override
					public void bind(Object item, DataView view) {
						toggleAction((FloatingAction) item, (FloatingActionView) view);
					}

					@Override
					public void bindSelected(Object item, DataView view, boolean value) {
						setActionChecked((FloatingAction) item, (FloatingActionView) view, value);
					}

					@Override
					public View getOverlayView(DataView view) {
						return getCheckBox((FloatingActionView) view);
					}

					public void toggleAction(FloatingAction item, FloatingActionView view) {
						view.checkBox.toggle();
					}
				});

				final List<FloatingAction> items = ServiceLocator.get(FloatingActionConfig.class).getItems();

				final RecyclerView recyclerView = view.getRecyclerView();
				recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
				adapter.setItems(items);
				// Available tools start checked, as binding a row reports its checked state.
				for (final FloatingAction action : items) {
					if (action.isAvailable()) {
						adapter.getSelectedItems().add(action);
					}
				}
				recyclerView.setAdapter(adapter);

				// Cancel returns to the default overflow without saving the tools' settings.
				view.getNegativeButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						floatingActionManager.showDefaultOverflow(floatingActionManager.getFloatingAction());
					}
				});
				view.getPositiveButton().setText(R.string.core_module_common_button_save);
				view.getPositiveButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Counts availability as left by the row toggles. Example: 4 tools all
						// unchecked give 0, so each is set available before saving. With 2
						// checked, nothing is changed and all 4 are simply saved.
						int enabledCount = 0;
						for (final FloatingAction action : items) {
							if (action.isAvailable()) {
								enabledCount += 1;
							}
						}
						// keep at least one action: with none selected, all are enabled again
						for (final FloatingAction action : items) {
							final ActionSettings settings = (ActionSettings) ServiceLocator.get(action.getSettingsClass());
							if (enabledCount == 0) {
								settings.setAvailable(true);
							}
							settings.saveSettings();
						}
						final PagedDataSource item = (PagedDataSource) ViewUtils
								.getTag(view.getView(), R.id.item_callback);
						// The tag is null once the dialog is hidden; otherwise the source's data
						// is set again to its current item.
						if (item != null) {
							item.setData(item.getItem());
						}

						floatingActionManager.refresh();
						floatingActionManager.showDefaultOverflow(floatingActionManager.getFloatingAction());
					}
				});

				return view;
			}
		};

		final ModalTransition overlay = new ModalTransition(callback) {

			@Override
			protected void onBackdropClicked(ModalView view) {
				floatingActionManager.showDefaultOverflow(floatingActionManager.getFloatingAction());
			}

			// Sizes the dialog from the floating action size and changes that Point in place.
			// Integer compound division truncates, so 1000 by 900 becomes 769 by 600.
			@Override
			public Point getContentSize() {
				final Point point = floatingActionManager.getFloatingActionSize();
				point.x /= 1.3;
				point.y /= 1.5;
				return point;
			}
		};

		floatingActionManager.showOverflowView(floatingActionManager.getFloatingAction(), overlay);
	}

	/**
	 * Opens the swipe-direction chooser. Unlike the filter dialog it has no buttons: each toggle
	 * updates the config flags at once, and hiding the dialog saves the config and resets the data
	 * source's item.
	 */
	private void showSwipeDirectionDialog(final PagedDataSource item) {
		final TransitionCallback callback = new TransitionCallback.TransitionCallbackAdapter() {

			@Override
			public String getId() {
				return "floatingtools_swipe_direction";
			}

			@Override
			public void onHide(ViewHost host) {
				unbindDialog((ColorPaletteView) host);
			}

			@Override
			public void onShow(ViewHost host) {
				bindDialog((ColorPaletteView) host);
			}

			@Override
			public ViewHost wrapTarget(ViewHost host) {
				return buildDialog(host);
			}

			public void bindDialog(ColorPaletteView view) {
				view.getRecyclerView().getAdapter().notifyDataSetChanged();
			}

			public void unbindDialog(ColorPaletteView view) {
				settings.saveSettings();
				item.setData(item.getItem());
			}

			public ColorPaletteView buildDialog(ViewHost host) {
				final ColorPaletteView view = ListModalDialogView.create(host.getContext2());

				final SwipeDirectionAdapter adapter = DefaultSwipeDirectionAdapter
						.create(host.getContext2());

				adapter.setItemPresenter(new DefaultItemPresenter() {

					public SwipeDirection getDirection(SwipeDirectionItemView view) {
						return view.item;
					}

					// Sets or clears this direction's bit. Example: old flags 5 (binary 101) with
					// flag 2 checked give 7; unchecking flag 4 from 5 gives 1.
					public void setDirectionChecked(SwipeDirection item, SwipeDirectionItemView view, boolean value) {
						LOG.debug("set selected: {} -> {}", item, value);
						final int oldFlags = settings.getFilterFlags();
						final int newFlags = value
								? oldFlags | item.getFlag()
								: oldFlags & (~item.getFlag());
						settings.setFilterFlags(newFlags);
					}

					public View getCheckBox(SwipeDirectionItemView view) {
						return view.checkBox;
					}

					@Override
					public boolean isCheckable() {
						return true;
					}

					@Override
					public boolean isSelectable() {
						return true;
					}

					@Override
					public boolean isClickable() {
						return true;
					}

					@Override
					public boolean isAnimated() {
						return false;
					}

					@Override
					public Object getItemKey(DataView view) {
						return getDirection((SwipeDirectionItemView) view);
					}

					@Override
					public void bind(Object item, DataView view) {
						toggleDirection((SwipeDirection) item, (SwipeDirectionItemView) view);
					}

					@Override
					public void bindSelected(Object item, DataView view, boolean value) {
						setDirectionChecked((SwipeDirection) item, (SwipeDirectionItemView) view, value);
					}

					@Override
					public View getOverlayView(DataView view) {
						return getCheckBox((SwipeDirectionItemView) view);
					}

					public void toggleDirection(SwipeDirection item, SwipeDirectionItemView view) {
						view.checkBox.toggle();
					}
				});

				final RecyclerView recyclerView = view.getRecyclerView();
				recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
				// Every direction is listed, and those enabled in the current flags start
				// selected, so the checkboxes match the stored bits.
				adapter.setItemsVarargs(SwipeDirection.values());
				for (final SwipeDirection direction : SwipeDirection.values()) {
					if (direction.isEnabled(settings.getFilterFlags())) {
						adapter.getSelectedItems().add(direction);
					}
				}
				recyclerView.setAdapter(adapter);

				ViewUtils.hideAll(new View[]{view.getNegativeButton(), view.getPositiveButton()});
				return view;
			}
		};

		final ModalTransition overlay = new ModalTransition(callback) {

			@Override
			protected void onBackdropClicked(ModalView view) {
				floatingActionManager.showDefaultOverflow(floatingActionManager.getFloatingAction());
			}

			// Same sizing as the filter dialog but at half the height: 1000 by 900 becomes 769 by
			// 450.
			@Override
			public Point getContentSize() {
				final Point point = floatingActionManager.getFloatingActionSize();
				point.x /= 1.3;
				point.y /= 2;
				return point;
			}
		};

		floatingActionManager.showOverflowView(floatingActionManager.getFloatingAction(), overlay);
	}
}
