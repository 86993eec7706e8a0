/*
 * Keeps one sort state per list id, restores it from preferences, sorts lists with the chosen mode
 * and direction, and builds a dialog for changing them. setSort must register a metadata id before
 * setSortItems or setSortObserver use that id. The dialog keeps the current observer and state as
 * view tags. Its ascending and descending buttons save the state, mirror the direction into the
 * metadata, hand a comparator to the observer and hide the dialog. attach and bind style each row
 * of the list.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.wb.core.module.common.ui.gadget.dialog.ListModalDialogView;
import unnamed.TransitionCallback.TransitionCallbackAdapter;
import unnamed.SortModeProtos.SortModeData;
import unnamed.SortModeProtos.SortModeData.SortModeDataBuilder;

public class SortModeController extends BasePresenter implements SortModeBinder, SortModeCallback {
  /**
   * One state exists per metadata id, owned by sortStates. sorter is the selected mode and
   * descending is the selected direction.
   */
  final class SortState {
    private SortMetadata metadata;
    private String id;
    private List<SortMode> sorters;
    private SortMode sorter;
    private boolean descending;

    private SortState() {
    }

    /**
     * Persists the mode id and direction under this list's id, then mirrors the direction into the
     * metadata so its isDescending agrees.
     */
    public void save() {
      SortModeDataBuilder builder = SortModeData.newBuilder();
      builder.setSortId(sorter.getId());
      builder.setDescending(descending);
      SortModeData data = builder.build();
      preferences.put(id, data, SortModeData.class);
      metadata.setDescending(descending);
    }

    public void restore() {
      // If nothing is stored, the default sorter and initial direction stay, and the direction is
      // still copied into the metadata.
      SortModeData data = preferences.get(id, SortModeData.class);
      if (data != null) {
        descending = data.getDescending();
        final String value = data.getSortId();
        for (SortMode s : this.sorters) {
          // The first sorter whose id matches wins. If none matches, the default sorter stays but
          // the stored direction is still applied.
          if (value.equals(s.getId())) {
            sorter = s;
            break;
          }
        }
      }
      metadata.setDescending(descending);
    }
  }

  private static final Logger log = LoggerFactory.getLogger(SortModeController.class);

  /**
   * Keyed by metadata id. Registering the same id again replaces the earlier state.
   */
  private final Map<String, SortState> sortStates = new HashMap<>();

  @Override
  public void setSort(SortMetadata metadata) {
    SortState state = new SortState();
    state.id = metadata.getId();
    state.metadata = metadata;
    state.descending = metadata.isDescending();
    state.sorter = metadata.getDefaultSorter();
    state.sorters = metadata.getSorters();
    // The checks run before the put, so invalid metadata never enters the map.
    if (state.id == null) {
      throw new IllegalStateException("NULL id: " + metadata);
    }
    if (state.sorter == null) {
      throw new IllegalStateException("NULL default sort provider: " + metadata);
    }
    if (state.sorters == null) {
      throw new IllegalStateException("NULL default list of sort providers: " + metadata);
    }
    sortStates.put(state.id, state);
    // restore runs after the put, so stored values override the defaults just taken from the
    // metadata.
    state.restore();
  }

  @Override
  public void setSortItems(SortMetadata metadata, List<?> items) {
    if (items == null) return;
    // The id must already be registered through setSort, because state is used without a null
    // check.
    SortState state = sortStates.get(metadata.getId());
    Comparator cmp = state.sorter;
    // For example, with a sorter that orders by name and descending set, the reversed comparator
    // puts Z before A.
    if (state.descending) {
      cmp = Collections.reverseOrder(cmp);
    }
    log.info("sort: {} - {} -> desc?=>{}", metadata.getId(), items.size(), state.descending);
    // Sorts the list in place and stably. The raw comparator is applied without type checks.
    Collections.sort(items, cmp);
  }

  @Override
  public void setSortItemsFromAdapter(SortMetadata metadata, FilterableItems<?> adapter) {
    // Both lists get the same comparator, and the adapter is notified once after both are sorted.
    setSortItems(metadata, adapter.getItemList());
    setSortItems(metadata, adapter.getItems());
    adapter.notifyDataSetChanged();
  }

  @Override
  public <O> void setSortObserver(final SortMetadata metadata, final SortModeObserver<O> observer) {
    final SortState state = sortStates.get(metadata.getId());
    // Unlike setSortItems, an unregistered id is reported here with its metadata.
    if (state == null) {
      throw new IllegalStateException("unregistered metadata state: " + metadata);
    }
    observer.onSelect(new TransitionCallbackAdapter() {
      // Runs at transition start. It drops the previous observer and state tags so the button handlers
      // see no observer until setupState runs again.
      public void clearState(ColorPaletteView controller) {
        ViewUtils.setTag(controller.getView(), R.id.item_callback, null);
        ViewUtils.setTag(controller.getView(), R.id.item_state, null);
      }

      // Stores the observer and state where the button handlers and propagateSelection read them.
      // It resets the selection to the current sorter before it loads the sorter list.
      public void setupState(ColorPaletteView controller) {
        themeDelegate.tintRecyclerView(controller.getRecyclerView());
        ViewUtils.setTag(controller.getView(), R.id.item_callback, observer);
        ViewUtils.setTag(controller.getView(), R.id.item_state, state);

        SortModeAdapter adapter = (SortModeAdapter) controller.getRecyclerView().getAdapter();
        adapter.getSelectedItems().clear();
        adapter.getSelectedItems().add(state.sorter);
        adapter.setItemsWithNotify(state.sorters, false);
      }

      // The handlers built here read the observer and state from the view tags, so they act on
      // whatever setupState last stored.
      public ColorPaletteView createDialog(ViewHost controller) {
        final ColorPaletteView dialog = ListModalDialogView.create(controller.getContext2());

        final SortModeAdapter adapter = SortModeAdapter.create(controller);
        adapter.setItemPresenter(new DefaultItemPresenter() {
          @Override
          public boolean isCheckable() {
            return true;
          }

          @Override
          public boolean isClickable() {
            return true;
          }

          @Override
          public boolean isSelectable() {
            return true;
          }

          @Override
          public Object getItemKey(DataView item) {
            return keyOf((SortModeItemView) item);
          }

          @Override
          public void bind(Object key, DataView item) {
            toggle((SortMode) key, (SortModeItemView) item);
          }

          @Override
          public void bindSelected(Object key, DataView item, boolean selected) {
            propagateSelection((SortMode) key, (SortModeItemView) item, selected);
          }

          public void toggle(SortMode key, SortModeItemView item) {
            item.radioButton.toggle();
          }

          public void propagateSelection(SortMode key, SortModeItemView item, boolean selected) {
            // Only the selecting event changes state. A new key updates sorter in memory only, and
            // nothing is saved until a button is pressed. The selection is then reset to that one
            // key and redrawn, so only one radio button stays checked.
            if (selected) {
              SortState s = (SortState) ViewUtils.getTag(dialog.getView(), R.id.item_state);
              // This compares by reference, so selecting the current mode again does not redraw.
              if (s.sorter != key) {
                log.info("propagate change from: {}", key);
                s.sorter = key;
                adapter.getSelectedItems().clear();
                adapter.getSelectedItems().add(key);
                adapter.notifyDataSetChanged();
              }
            }
          }

          public SortMode keyOf(SortModeItemView item) {
            return item.sortMode;
          }

          @Override
          public View getOverlayView(DataView item) {
            return getOverlayView((SortModeItemView) item);
          }

          public View getOverlayView(SortModeItemView item) {
            return item.radioButton;
          }
        });

        RecyclerView view = dialog.getRecyclerView();
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);

        dialog.getNegativeButton().setText(R.string.core_module_sort_descending);
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            SortModeObserver observer = (SortModeObserver) ViewUtils.getTag(dialog.getView(), R.id.item_callback);
            SortState s = (SortState) ViewUtils.getTag(dialog.getView(), R.id.item_state);
            // Between onStart and onEnd the tags are cleared, so a click in that window does
            // nothing.
            if (observer != null) {
              // The direction is saved before the observer is told. The observer gets the reversed
              // comparator directly, and no list is sorted here.
              s.descending = true;
              s.save();
              SortMode sort = s.sorter;
              log.info("change sort order desc: {}", sort);
              observer.onSort(Collections.reverseOrder(sort));
              observer.onHide();
            }
          }
        });

        dialog.getPositiveButton().setText(R.string.core_module_sort_ascending);
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            SortModeObserver observer = (SortModeObserver) ViewUtils.getTag(dialog.getView(), R.id.item_callback);
            SortState s = (SortState) ViewUtils.getTag(dialog.getView(), R.id.item_state);
            if (observer != null) {
              // Same as the descending button, but it passes the sorter unreversed.
              s.descending = false;
              s.save();
              SortMode sort = s.sorter;
              log.info("change sort order asc: {}", sort);
              observer.onSort(sort);
              observer.onHide();
            }
          }
        });

        return dialog;
      }

      @Override
      public String getId() {
        return "common_sort_mode_change";
      }

      @Override
      public void onStart(ViewHost controller) {
        // onStart clears the tags and onEnd sets them again, so the handlers only see a state once
        // the transition has finished.
        clearState((ColorPaletteView) controller);
      }

      @Override
      public void onEnd(ViewHost controller) {
        setupState((ColorPaletteView) controller);
      }

      @Override
      public ViewHost wrapTarget(ViewHost controller) {
        return createDialog(controller);
      }
    });
  }

  @Override
  public void attach(SortModeItemView item) {
    // Each row gets the theme's ripple when it is attached.
    themeDelegate.applyRipple(item);
  }

  @Override
  public void bind(SortMode sortMode, SortModeItemView item) {
    // The radio button is tinted and the label comes from the sort mode for this row.
    themeDelegate.tintRadioButton(item.radioButton);
    String label = sortMode.getLabel(item);
    item.titleView.setText(label);
  }
}
