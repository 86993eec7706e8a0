/*
 * Handles clip creation and editing. addClip stores clipboard content, while createNewItem and
 * editItem open a shared overflow editor whose tag chips and save action are wired here. Each
 * change goes out as a request through dispatch. Result callbacks update the shared
 * ClipListAdapter, hand full lists to SortModeCallback, and return the overflow to its default
 * view through dialogController. Tags travel as one '~'-separated string, split into chips by
 * setTags and joined back by collectTags.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.ClipData;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import carbon.widget.Chip;
import carbon.widget.FlowLayout;

import java.util.List;

public class ClipPresenter extends BasePresenter implements ClipActions {
	private static final Logger log = LoggerFactory.getLogger(ClipPresenter.class);
	ClipboardAccess clipTextReader;
	ClipConverter converter;
	SortModeCallback sortModeCallback;
	ActivityHolder dialogController;
	ClipListAdapter listAdapter;
	ClipEditTask clipEditTask;
	AddClipTask addClipTask;
	CreateTagTask createTagTask;
	LoadTagsTask loadTagsTask;
	ClipboardSettings settings;
	MenuItemFactory menuHelper;
	FloatingAction progressTarget;
	/**
	 * Text of the last clipboard entry that addClip accepted. An identical next entry is dropped,
	 * but a different entry in between replaces it.
	 */
	private CharSequence lastClipText;

	@Override
	public void setUp() {
		settings = ServiceLocator.get(ClipboardSettings.class);
	}

	@Override
	public void addClip(ClipData clipData, final ClipActions.Callback callback) {
		CharSequence clipText = clipTextReader.getText(clipData);
		// Null text and a repeat of the immediately previous text both return early, and the
		// callback does not run.
		if (clipText == null) {
			log.warn("skip due to NULL clip text");
			return;
		} else if (clipText.equals(lastClipText)) {
			log.warn("skip due to same clip already copied");
			return;
		}
		// Recorded before dispatch, so the same text is skipped next time even if this add
		// produces no item.
		lastClipText = clipText;
		log.debug("create new clip: {} -> {}", clipData, clipText);
		AddClipRequest request = new AddClipRequest();
		// New clips inherit the active drawer filter's title as their tags, or null when the
		// filter has no value.
		String tags = listAdapter.getTitle();
		request.setClipData(clipData);
		request.setTags(tags);
		dispatch(null, request, new TaskCallback<AddClipRequest, AddClipResponse>() {
			@Override
			public void onResult(ViewHost host, AddClipRequest request, AddClipResponse result) {
				ClipItem item = result.getItem();
				List<ClipItem> items = result.getItems();
				// A full item list from the task replaces the adapter contents after sorting;
				// otherwise only the returned item is moved to the top.
				if (items != null) {
					sortModeCallback.setSortItems(SortGroups.CLIPBOARD, items);
					listAdapter.setItemsWithOptions(items, true, false);
				} else if (item != null) {
					listAdapter.moveItem(item, 0);
				}
				if (item != null) {
					dialogController.showNotification(progressTarget, item.getData(), null);
					// Non-text clips also get a toast naming the bundle id read from ConfigSpec.
					if (!converter.isTextClip(clipData)) {
						ConfigSpec config = ServiceLocator.get(ConfigSpec.class);
						showMessageRes(R.string.core_module_common_toast_copied_to, new Object[]{config.getBundleId()});
					}
				}
				// The callback runs only when the task delivers a result, after the list has been
				// updated.
				if (callback != null) {
					callback.onDone();
				}
			}
		});
	}

	@Override
	public void createNewItem(Callback callback) {
		openEditor(null, callback);
	}

	/**
	 * Sends the edited item through a ClipEditRequest. With a non-null host, the matching row is
	 * redrawn, and every successful result returns the overflow to its default view. refreshItem
	 * passes a null host, so it skips the row redraw.
	 */
	public void loadItem(final ViewHost host, ClipItem item) {
		ClipEditRequest request = new ClipEditRequest();
		request.setClip(item);
		dispatch(host, request, new TaskCallback<ClipEditRequest, ClipEditResponse>() {
			@Override
			public void onResult(ViewHost host, ClipEditRequest request, ClipEditResponse result) {
				try {
					if (host != null) {
						ClipItem item = result.getItem();
						int position = listAdapter.getItems().indexOf(item);
						// indexOf returns -1 when the item is no longer in the adapter, and then
						// nothing is redrawn.
						if (position >= 0) {
							listAdapter.notifyItemChanged(position);
						}
					}
				} finally {
					// Placed in finally so the editor closes even if the row update throws.
					dialogController.showDefaultOverflow(progressTarget);
				}
			}

			@Override
			public void onResult(ViewHost resultHost, ClipEditRequest request, ClipEditResponse result, List<ValidationError> errors) {
				// Validation errors are shown as a message built from the list's string form.
				showMessage(String.valueOf(errors));
			}
		});
	}

	@Override
	public void refreshItem(ClipItem item) {
		loadItem(null, item);
	}

	@Override
	public void editItem(ClipItem item) {
		openEditor(item, null);
	}

	/**
	 * Adds a typed clip, always pinned, with the given tags. Result handling follows addClip
	 * without the bundle toast, and the overflow is reset in finally even if the callback throws.
	 * Errors appear as a snackbar only when a host is present.
	 */
	private void saveNewClip(ViewHost host, String text, String tags, final ClipActions.Callback callback) {
		AddClipRequest request = new AddClipRequest();
		request.setText(text);
		request.setTags(tags);
		request.setPinned(true);
		dispatch(host, request, new TaskCallback<AddClipRequest, AddClipResponse>() {
			@Override
			public void onResult(ViewHost host, AddClipRequest request, AddClipResponse result) {
				try {
					ClipItem item = result.getItem();
					List<ClipItem> items = result.getItems();
					if (items != null) {
						sortModeCallback.setSortItems(SortGroups.CLIPBOARD, items);
						listAdapter.setItemsWithOptions(items, true, false);
					} else if (item != null) {
						listAdapter.moveItem(item, 0);
					}
					if (item != null) {
						dialogController.showNotification(progressTarget, item.getData(), null);
					}
					if (callback != null) {
						callback.onDone();
					}
				} finally {
					dialogController.showDefaultOverflow(progressTarget);
				}
			}

			@Override
			public void onResult(ViewHost host, AddClipRequest request, AddClipResponse result,
						  List<ValidationError> errors) {
				if (host != null) {
					taskManager.showSnackbarMessage(host.getView(), String.valueOf(errors));
				}
			}
		});
	}

	// Joins the texts of the visible chips with '~'
	private String collectTags(ClipEditView editView) {
		ViewGroup chipView = editView.getTagContainer();
		int childCount = chipView.getChildCount();
		// The capacity guesses 16 characters per chip, so 3 chips reserve 48.
		StringBuilder builder = new StringBuilder(childCount << 4);
		for (int i = 0; i < childCount; i++) {
			Chip chip = (Chip) chipView.getChildAt(i);
			if (chip.getVisibility() == View.VISIBLE) {
				builder.append(chip.getText().trim());
				// A separator follows each visible chip except the one at the last child index;
				// visible chips "a" and "b" give "a~b".
				if (i != childCount - 1) {
					builder.append("~");
				}
			}
		}
		return builder.toString();
	}

	/**
	 * Every chip is hidden and emptied first so addTagChip can reuse it. The string is then split
	 * on '~' and empty parts are skipped, so "work~~home" yields the chips work and home. Null
	 * tags yield no chips.
	 */
	private void setTags(ClipEditView editView, String tags) {
		if (tags == null) {
			tags = "";
		}
		log.debug("prepareTags: {}", tags);
		ViewGroup chipView = editView.getTagContainer();
		int childCount = chipView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			Chip chip = (Chip) chipView.getChildAt(i);
			chip.setVisibility(View.GONE);
			chip.setText(null);
		}
		String[] tagArray = tags.split("~");
		for (String tag : tagArray) {
			if (FormatUtils.isEmpty(tag)) {
				continue;
			}
			addTagChip(editView, tag);
		}
	}

	/**
	 * Reuses the first hidden or empty chip, and appends a new one only when none exists. There is
	 * no duplicate check, so the same tag can appear twice.
	 */
	private Chip addTagChip(ClipEditView editView, String tag) {
		ViewGroup chipContainer = editView.getTagContainer();
		log.debug("addChip: {}", tag);
		int childCount = chipContainer.getChildCount();
		log.debug("check existing: {}", childCount);
		for (int i = 0; i < childCount; i++) {
			Chip chip = (Chip) chipContainer.getChildAt(i);
			log.debug("check chip: {}", chip.getText());
			if (chip.getVisibility() == View.GONE || FormatUtils.isEmpty(chip.getText())) {
				chip.setText(tag);
				chip.setVisibility(View.VISIBLE);
				log.debug("reused: {}", chip.getText());
				return chip;
			}
		}
		final Chip newChip = new Chip(chipContainer.getContext());
		final int height = (int) getResources().getDimension(R.dimen.carbon_chipHeight);
		// Using half the chip height as the corner radius gives rounded ends; a height of 32 px
		// gives a radius of 16.
		newChip.setCornerRadius(height / 2);
		newChip.setIconVisible(false);
		newChip.setRemovable(true);
		newChip.setText(tag);
		// Removal hides and clears the chip instead of detaching it. The chip then stays available
		// for reuse by addTagChip and is excluded by collectTags.
		newChip.setOnRemoveListener(new Chip.OnRemoveListener() {
			@Override
			public void onDismiss() {
				newChip.setVisibility(View.GONE);
				newChip.setText(null);
			}
		});
		FlowLayout.LayoutParams newLayout = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
		int margin = (int) getResources().getDimension(R.dimen.carbon_marginHalf);
		newLayout.setMargins(0, margin, margin, 0);
		chipContainer.addView(newChip, newLayout);
		log.debug("created new: {}", newChip.getText());
		return newChip;
	}

	/**
	 * Shows the shared overflow editor for a new clip (item null) or for an existing one.
	 * wrapTarget builds and wires the edit view, and onEnd fills it for the mode and installs the
	 * save action. onShow raises the keyboard for new clips, and onHide clears the stored
	 * callback.
	 */
	private void openEditor(final ClipItem item, final Callback callback) {
		dialogController.showOverflowView(progressTarget, new TransitionCallback.TransitionCallbackAdapter() {
			@Override
			public String getId() {
				return "clip_create_or_update";
			}

			@Override
			public void onEnd(final ViewHost host) {
				final ClipEditView view = (ClipEditView) host;
				// The callback is kept as a tag on the view so the save listener can read it from
				// there; onHide sets it back to null.
				ViewUtils.setTag(view.getView(), R.id.item_callback, callback);
				final String tags;
				final String text;
				final String hint;
				final String toolbarTitle;
				final String toolbarSubtitle;
				// Create mode prefills tags from the active filter. Edit mode shows the update
				// time as the title and the creation time as the subtitle.
				if (item == null) {
					tags = listAdapter.getTitle();
					text = "";
					hint = getString(R.string.floatingtools_item_create_hint);
					toolbarTitle = getString(R.string.floatingtools_item_create);
					toolbarSubtitle = null;
				} else {
					tags = item.getTags();
					text = item.getData();
					hint = getString(R.string.floatingtools_item_edit_hint);
					toolbarSubtitle = FormatUtils.formatMillis(item.getCreatedAt().getTime());
					toolbarTitle = FormatUtils.formatMillis(item.getUpdatedAt().getTime());
				}
				final ValidatedField field = view.getActions();
				final Toolbar toolbar = view.getToolbar();
				themeDelegate.tintToolbar(toolbar);
				toolbar.setTitle(toolbarTitle);
				toolbar.setSubtitle(toolbarSubtitle);
				setTags(view, tags);
				field.setHint(hint);
				field.setText(text);
				Menu menu = toolbar.getMenu();
				int itemId = R.id.core_module_main_action_save;
				int titleId = R.string.core_module_main_action_save;
				int iconId = themeDelegate.getDoneIcon();
				MenuItem.OnMenuItemClickListener clickListener = new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem menuItem) {
						// An invalid field keeps the editor open and brings up the keyboard, and
						// the click is still consumed.
						if (!field.isValid()) {
							taskManager.toggleKeyboard(field.getEditText(), true);
							return true;
						}
						String text = field.getText().toString();
						String tags = collectTags(view);
						// Edits change the item in place and pass the view as host, so loadItem
						// redraws its row; new text goes through saveNewClip instead. Tracking
						// sits in finally, so the event is recorded even if dispatch throws.
						if (item != null) {
							try {
								item.setData(text);
								item.setTags(tags);
								loadItem(view, item);
							} finally {
								tracker.trackEvent("Edit clip item");
							}
						} else {
							try {
								Callback callback = (Callback) ViewUtils.getTag(view.getView(),
										R.id.item_callback);
								saveNewClip(view, text, tags, callback);
							} finally {
								tracker.trackEvent("Create new clip item");
							}
						}
						return true;
					}
				};
				menuHelper.addMenuItem(menu, itemId, iconId, titleId, clickListener);
			}

			@Override
			public void onShow(ViewHost host) {
				ClipEditView view = (ClipEditView) host;
				if (item == null) {
					// Only create mode opens the keyboard on show.
					taskManager.toggleKeyboard(view.getActions().getEditText(), true);
				}
			}

			@Override
			public void onHide(ViewHost host) {
				ClipEditView view = (ClipEditView) host;
				ViewUtils.setTag(view.getView(), R.id.item_callback, null);
				taskManager.toggleKeyboard(view.getActions().getEditText(), false);
			}

			@Override
			public ViewHost wrapTarget(final ViewHost host) {
				final ClipEditView view = ClipEditViewBase.createView(host);
				final ValidatedField field = view.getActions();
				final AutoCompleteTextView tagInput = view.getTagInput();
				// The save listener's isValid check relies on this REQUIRED validation of the text
				// field.
				field.setValidator(Validator.REQUIRED);
				tagInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
				tagInput.setImeActionLabel(getString(R.string.core_module_main_action_add).toUpperCase(), EditorInfo.IME_ACTION_DONE);
				tagInput.setHint(R.string.floatingtools_type_clip_edit_tags);
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						tagInput.getContext(),
						android.R.layout.simple_dropdown_item_1line
				);
				tagInput.setAdapter(adapter);
				tagInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, android.view.View itemView, int index, long l) {
						String value = adapter.getItem(index);
						addTagChip(view, value);
						tagInput.setText(null);
						taskManager.toggleKeyboard(tagInput, true);
					}
				});
				// Suggestions arrive asynchronously, so the dropdown stays empty until the
				// LoadTagsResponse tags are added.
				LoadTagsRequest request = new LoadTagsRequest();
				dispatch(host, request, new TaskCallback<LoadTagsRequest, LoadTagsResponse>() {
					@Override
					public void onResult(ViewHost host,
								  LoadTagsRequest request, LoadTagsResponse result) {
						adapter.addAll(result.getTags());
					}
				});
				tagInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
						// The Done action or the Enter key adds the typed text as a chip. An empty
						// value returns false, so the event is not consumed.
						if (actionId == EditorInfo.IME_ACTION_DONE
								|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
							String value = textView.getText().toString();
							if (FormatUtils.isEmpty(value)) {
								return false;
							}
							addTagChip(view, value);
							tagInput.setText(null);
							// Values not yet in the suggestion adapter are created as tags, and
							// each created tag is added to the suggestions for later picks.
							if (adapter.getPosition(value) < 0) {
								CreateTagRequest syncRequest = new CreateTagRequest();
								syncRequest.setValue(value);
								dispatch(host, syncRequest,
										new TaskCallback<CreateTagRequest, CreateTagResponse>() {
											@Override
											public void onResult(ViewHost host,
														  CreateTagRequest request,
														  CreateTagResponse result) {
												if (result.getTag() != null) {
													adapter.add(result.getTag().getValue());
												}
											}
										}
								);
							}
							taskManager.toggleKeyboard(tagInput, true);
							return true;
						}
						return false;
					}
				});
				Toolbar toolbar = view.getToolbar();
				toolbar.setNavigationIcon(themeDelegate.getArrowBackIcon());
				toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(android.view.View v) {
						// The back arrow leaves the editor without saving.
						dialogController.showDefaultOverflow(progressTarget);
					}
				});
				return view;
			}
		});
	}

}
