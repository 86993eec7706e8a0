/*
 * A selection-aware list adapter that wraps a FilterableItems delegate. It keeps its own item
 * list, a set of selected items and the selection-mode flags, and passes view creation,
 * empty-state data and change notifications to the delegate. onCreateViewHolder picks a loading,
 * empty or data holder by view type and wires click, long-click and check-change listeners. These
 * listeners add items to or remove them from selectedItems, and they call the presenter's onShown
 * or onHidden when the selection goes from empty to non-empty and back. updateItems replaces the
 * list, can reset the selection, rebuilds the ItemFilter and notifies, and it appends one null
 * placeholder row when the list is empty and the delegate has an empty state. The scroll position
 * is saved when scrolling stops and restored on attach or when the list size changes. A scroll
 * listener fires the load-more trigger after a holder at the last position has been attached.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import carbon.widget.CheckBox;
import carbon.widget.RadioButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Several FilterableItems methods here throw AbstractMethodError. The rest read the local list and
 * flags or forward to the delegate and the presenter.
 */
class SelectionAdapter<T> implements FilterableItems<T>
{
    private static final Logger LOG = LoggerFactory.getLogger(SelectionAdapter.class);

    /**
     * Only checked for emptiness: notifications go out only while at least one observer is
     * registered. The set ignores duplicate registrations.
     */
    private final Set<RecyclerView.AdapterDataObserver> observers = new LinkedHashSet<>();
    /**
     * Creates item views by type, supplies the filter text and empty state, and receives every
     * notifyDataSetChanged this adapter issues.
     */
    private final FilterableItems<T> delegate;
    /**
     * Starts as EMPTY_PRESENTER, and setSelectionHandler puts it back on null, so calls on it need
     * no null check.
     */
    private ItemPresenter<T, DataView<T>> selectionHandler = ItemPresenter.EMPTY_PRESENTER;
    /**
     * Membership follows equals and hashCode, so selecting an equal item twice keeps one entry.
     * bind looks membership up for each position it draws.
     */
    private final Set<T> selectedItems = new HashSet<>();
    /**
     * Positions index this list directly. When it is otherwise empty it can hold a single null
     * entry that stands for the loading or empty row.
     */
    private List<T> items = new LinkedList<>();
    /**
     * Replaced with a fresh filter on every updateItems and set to null by destroy, which is why
     * each user checks for null.
     */
    private ItemFilter<T> filterableItems;

    /**
     * While true, a click on a row toggles its selection instead of calling the presenter's plain
     * bind.
     */
    private boolean selectionMode = false;
    /**
     * Set only around programmatic setChecked calls, so the check listeners can tell those apart
     * from user toggles.
     */
    private boolean suppressCheckCallback = false;
    /**
     * True between a call to onShown and the matching onHidden. Each transition checks it, so
     * neither callback is repeated for one selection session.
     */
    private boolean selectionStarted = false;
    /**
     * Saved together with scrollOffset when scrolling becomes idle. A value of 0 or less makes
     * restoreScrollPosition do nothing.
     */
    private int firstVisiblePosition;

    /**
     * Weak, so keeping the adapter does not keep the RecyclerView alive. It is read back in
     * updateItems to restore the scroll.
     */
    private WeakReference<RecyclerView> recyclerViewRef;
    private int scrollOffset;

    /**
     * When null, neither onViewAttachedToWindow nor onScrolled requests more items.
     */
    private FilterableItems.ItemCallback<T> loadMoreTrigger;
    private boolean loading;
    /**
     * Set when a last-position holder is attached and cleared just before the trigger is called in
     * onScrolled.
     */
    private boolean loadMoreRequested;

    /**
     * Handle passed to loadMoreTrigger.accept each time a load is fired.
     */
    private final ItemHandle<T> loadMoreCallback = new FilterableItems.ItemHandle<T>() {
    };

    /**
     * The filter and the adapter share the same delegate.
     */
    public SelectionAdapter(FilterableItems<T> delegate) {
        this.filterableItems = new ItemFilter<>(delegate);
        this.delegate = delegate;
    }

    /**
     * Common base, so onBindViewHolder can cast any holder this adapter creates and call bind.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder
    {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void bind(int position);
    }

    final class EmptyViewHolder extends BaseViewHolder
    {
        private ImageView icon;
        private TextView text;

        public EmptyViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.icon);
            this.text = view.findViewById(R.id.text);
        }

        @Override
        protected void bind(int position) {
            // Position is ignored: the icon and text always come from the delegate's current empty
            // state.
            EmptyState emptyState = getEmptyState();
            icon.setImageResource(emptyState.getIconRes());
            text.setText(emptyState.getText());
        }
    }

    final class LoadingViewHolder extends BaseViewHolder
    {
        protected ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
            // Tinted once when the holder is created, not on each bind.
            ThemeDelegate.getInstance(view.getContext()).tintProgressBar(progressBar);
        }

        @Override
        protected void bind(int position) {
            progressBar.setIndeterminate(true);
        }
    }

    /**
     * Remembers the last item it bound and whether that bind was at the last position, which
     * onViewAttachedToWindow reads.
     */
    class ItemViewHolder extends BaseViewHolder {
        private final DataView binder;
        private T lastBoundItem;
        private boolean isLastPosition;

        public ItemViewHolder(DataView binder) {
            super(binder.getView());
            this.binder = binder;
        }

        @Override
        protected void bind(int position) {
            // Indexes items directly, so the position must be within getItemCount().
            T dataItem = getItems().get(position);
            boolean selected = selectedItems.contains(dataItem);
            View overlayView = selectionHandler.getOverlayView(binder);
            if (overlayView instanceof Checkable) {
                Checkable checkable = (Checkable) overlayView;
                // The checkable overlay is shown in selection mode or when the presenter is always
                // checkable, and hidden otherwise.
                boolean checkableMode = selectionMode || selectionHandler.isCheckable();
                ViewUtils.setVisible(checkableMode, (View) checkable);
                // The flag brackets setChecked so the listeners wired in onCreateViewHolder ignore
                // this rebind; finally resets it even if setChecked throws.
                if (checkableMode) try {
                    suppressCheckCallback = true;
                    checkable.setChecked(selected);
                } finally {
                    suppressCheckCallback = false;
                }
            }
            selectionHandler.bindSelected(dataItem, binder, selected);
            // True only when the delegate has an empty state and the very same instance (==) was
            // bound last time; without an empty state it is always false.
            boolean isKnownItem = SelectionAdapter.this.hasEmptyState() ? lastBoundItem == dataItem : false;
            if (isKnownItem) {
                bindItemAt(binder, dataItem, position);
                isLastPosition = false; // not last anyway
            } else {
                lastBoundItem = dataItem;
                bindItemAt(binder, dataItem, position);
                // For example, with 10 items a bind at position 9 sets this to true, which lets
                // onViewAttachedToWindow request more items.
                isLastPosition = position == getItemCount() - 1;
            }
        }
    }

    @Override
    public final CharSequence getFilterText() {
        // After destroy the filter is null, so this returns null.
        return filterableItems != null ? filterableItems.getFilterText() : null;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BaseViewHolder subclasses.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.bind(position);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These two values match what getItemViewType returns for a null row while loading and for
        // a null row with an empty state. Every other type goes to the delegate.
        if (viewType == -1000000) {
            // loading
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_module_common_widget_recyclerview_loading_item, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == -1000001) {
            // empty list
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_module_common_widget_recyclerview_empty_item, parent, false);
            // The empty row fills the whole parent instead of using the layout's own size.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new EmptyViewHolder(view);
        } else {
        // getItemViewType returns 0 for every real item, so the delegate receives type 0 here.
        final DataView<T> dataView = delegate.createHolderForType(parent.getContext(), viewType);
        final ItemViewHolder holder = new ItemViewHolder(dataView);
        View dataViewView = selectionHandler.getView(dataView);
        // Decides whether the click and long-click listeners below are attached; the same value
        // sets the view's clickable flag afterwards.
        boolean clickable = selectionHandler.isClickable();
        if (clickable) {
            dataViewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read back from the view through the presenter, not from a
                    // position captured here, so the listener stays correct after the holder is
                    // rebound.
                    final T current = selectionHandler.getItemKey(dataView);
                    // Outside selection mode a click only calls the presenter's bind for the item.
                    if (selectionMode) {
                        boolean wasSelected = selectedItems.contains(current);
                        if (wasSelected) {
                            selectedItems.remove(current);
                            // Removing the last selected item rebinds the row and, if a session
                            // was open, leaves selection mode and calls onHidden. For example, one
                            // item selected, tapped again: the set becomes empty, so selectionMode
                            // is false and onHidden runs.
                            if (selectedItems.isEmpty()) {
                                bindItem(dataView, current);
                                if (selectionStarted) {
                                    selectionMode = false;
                                    selectionStarted = false;
                                    selectionHandler.onHidden();
                                }
                            }
                        } else {
                            selectedItems.add(current);
                            // The first item added rebinds its row and opens the session with
                            // onShown, unless one is already open.
                            if (selectedItems.size() == 1) {
                                bindItem(dataView, current);
                                if (!selectionStarted) {
                                    selectionStarted = true;
                                    selectionHandler.onShown();
                                }
                            }
                        }
                        // The new check state is the inverse of the prior membership. The overlay
                        // is set under suppression so its own listener does not toggle the item a
                        // second time.
                        boolean isChecked = !wasSelected;
                        View overlay = selectionHandler.getOverlayView(dataView);
                        if (overlay instanceof Checkable) try {
                            final Checkable checkable = (Checkable) overlay;
                            suppressCheckCallback = true;
                            checkable.setChecked(isChecked);
                        } finally {
                            suppressCheckCallback = false;
                        }
                        selectionHandler.bindSelected(current, dataView, isChecked);
                    } else {
                        selectionHandler.bind(current, dataView);
                    }
                }
            });
            dataViewView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns false so the long click is not consumed, and leaves selection mode
                    // off when the presenter does not allow selection.
                    if (!selectionHandler.isSelectable()) {
                        selectionMode = false;
                        return false;
                    }
                    selectionMode = true;
                    final T current = selectionHandler.getItemKey(dataView);
                    // The emptiness check runs before the add, so onShown fires only for the first
                    // item of a session.
                    if (selectedItems.isEmpty()) {
                        bindItem(dataView, current);
                        if (!selectionStarted) {
                            selectionStarted = true;
                            selectionHandler.onShown();
                        }
                    }
                    // Adding an item already selected changes nothing: a long click selects but
                    // never deselects.
                    selectedItems.add(current);
                    selectionHandler.bindSelected(current, dataView, true);
                    return true;
                }
            });
        }
        dataViewView.setClickable(clickable);

        View overlayView = selectionHandler.getOverlayView(dataView);
        // The three listener variants share the same logic. Only the first matching instanceof
        // branch is taken, with CompoundButton tested first.
        if (overlayView instanceof Checkable) {
            if (overlayView instanceof CompoundButton) {
                ((CompoundButton) overlayView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Ignores changes made by bind or by the click listener under
                        // suppressCheckCallback.
                        if (suppressCheckCallback) return;
                        final T item = selectionHandler.getItemKey(dataView);
                        // Selection mode is recomputed on every change. With a non-selectable
                        // presenter the item is still added to or removed from selectedItems, but
                        // onShown and onHidden are never called.
                        selectionMode = selectionHandler.isSelectable();
                        if (isChecked) {
                            selectedItems.add(item);
                            // Here onShown runs before the row is rebound, while the click path
                            // rebinds first.
                            if (selectionMode && selectedItems.size() == 1) {
                                if (!selectionStarted) {
                                    selectionStarted = true;
                                    selectionHandler.onShown();
                                }
                                bindItem(dataView, item);
                            }
                        } else {
                            selectedItems.remove(item);
                            // Unchecking the last selected item ends the session, calls onHidden
                            // if it was open, and rebinds the row.
                            if (selectionMode && selectedItems.isEmpty()) {
                                selectionMode = false;
                                if (selectionStarted) {
                                    selectionStarted = false;
                                    selectionHandler.onHidden();
                                }
                                bindItem(dataView, item);
                            }
                        }
                        // bindSelected is skipped entirely for presenters that are not selectable.
                        if (selectionHandler.isSelectable()) {
                            selectionHandler.bindSelected(item, dataView, isChecked);
                        }
                    }
                });
            } else if (overlayView instanceof RadioButton) {
                ((RadioButton) overlayView).setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioButton button, boolean isChecked) {
                        // Same handling as the CompoundButton listener, for the carbon RadioButton
                        // type.
                        if (suppressCheckCallback) return;
                        final T item = selectionHandler.getItemKey(dataView);
                        selectionMode = selectionHandler.isSelectable();
                        if (isChecked) {
                            selectedItems.add(item);
                            if (selectionMode && selectedItems.size() == 1) {
                                if (!selectionStarted) {
                                    selectionStarted = true;
                                    selectionHandler.onShown();
                                }
                                bindItem(dataView, item);
                            }
                        } else {
                            selectedItems.remove(item);
                            if (selectionMode && selectedItems.isEmpty()) {
                                selectionMode = false;
                                if (selectionStarted) {
                                    selectionStarted = false;
                                    selectionHandler.onHidden();
                                }
                                bindItem(dataView, item);
                            }
                        }
                        if (selectionHandler.isSelectable()) {
                            selectionHandler.bindSelected(item, dataView, isChecked);
                        }
                    }
                });
            } else if (overlayView instanceof CheckBox) {
                ((CheckBox) overlayView).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CheckBox button, boolean isChecked) {
                        // Same handling again, for the carbon CheckBox type.
                        if (suppressCheckCallback) return;
                        final T item = selectionHandler.getItemKey(dataView);
                        selectionMode = selectionHandler.isSelectable();
                        if (isChecked) {
                            selectedItems.add(item);
                            if (selectionMode && selectedItems.size() == 1) {
                                if (!selectionStarted) {
                                    selectionStarted = true;
                                    selectionHandler.onShown();
                                }
                                bindItem(dataView, item);
                            }
                        } else {
                            selectedItems.remove(item);
                            if (selectionMode && selectedItems.isEmpty()) {
                                selectionMode = false;
                                if (selectionStarted) {
                                    selectionStarted = false;
                                    selectionHandler.onHidden();
                                }
                                bindItem(dataView, item);
                            }
                        }
                        if (selectionHandler.isSelectable()) {
                            selectionHandler.bindSelected(item, dataView, isChecked);
                        }
                    }
                });
            }
        } else if (overlayView != null && overlayView != dataViewView && selectionHandler.isAnimated()) {
            overlayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final T item = selectionHandler.getItemKey(dataView);
                    // With no checked state to read, the new state is the inverse of the item's
                    // current membership.
                    boolean isChecked = !selectedItems.contains(item);
                    selectionMode = selectionHandler.isSelectable();
                    if (isChecked) {
                        selectedItems.add(item);
                        if (selectionMode && selectedItems.size() == 1) {
                            if (!selectionStarted) {
                                selectionStarted = true;
                                selectionHandler.onShown();
                            }
                            bindItem(dataView, item);
                        }
                    } else {
                        selectedItems.remove(item);
                        if (selectionMode && selectedItems.isEmpty()) {
                            selectionMode = false;
                            if (selectionStarted) {
                                selectionStarted = false;
                                selectionHandler.onHidden();
                            }
                            bindItem(dataView, item);
                        }
                    }
                    if (selectionHandler.isSelectable()) {
                        selectionHandler.bindSelected(item, dataView, isChecked);
                    }
                }
            });
        }
        // Called once for each created holder, not on each bind.
        selectionHandler.bindList(delegate, dataView);
        return holder;
        }
    }

    public final void clear() {
        // Goes through setItems, so it also clears the selection and may append the empty
        // placeholder.
        setItems(new LinkedList<T>());
    }

    public final int getItemCount() {
        // Counts the null placeholder row when present, so an empty list with an empty state
        // reports 1.
        return items.size();
    }

    public int getFilteredItemCount() {
        // Counts the filter's items, not the local list; 0 after destroy.
        return filterableItems != null ? filterableItems.getItems().size() : 0;
    }

    @Override
    public List<T> getItemList() {
        // Returns an empty list when the filter has been nulled by destroy.
        return filterableItems != null ? filterableItems.getItemsCached(false) : Collections.<T>emptyList();
    }

    @Override
    public final List<T> getItems() {
        return items;
    }

    public Set<T> getSelectedItems() {
        // Returns the live set: a caller's changes show up on the next bind.
        return selectedItems;
    }

    public void clearSelection() {
        selectionMode = false;
        // Notifies only when something was selected, so the rows redraw without their checks;
        // onHidden is separate and depends on selectionStarted.
        if (!selectedItems.isEmpty()) {
            selectedItems.clear();
            delegate.notifyDataSetChanged();
        }
        if (selectionStarted) {
            selectionStarted = false;
            selectionHandler.onHidden();
        }
    }
    public void selectAll() {
        selectionMode = true;
        selectedItems.addAll(items);
        // Notifies before opening the session with onShown.
        delegate.notifyDataSetChanged();
        if (!selectionStarted) {
            selectionStarted = true;
            selectionHandler.onShown();
        }
    }

    public int getItemViewType(int position) {
        T item = items.get(position);
        // A null entry becomes the loading row while loading, otherwise the empty row if the
        // delegate has an empty state. For example, items [null] with loading false and an empty
        // state gives -1000001; real items always give 0.
        if (item == null) {
            // indeterminate progressbar or empty list
            if (loading) {
                return -1000000;
            } else if (hasEmptyState()) {
                return -1000001;
            }
        }
        return 0;
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    public final void setItems(List<T> items) {
        // Always clears the selection and notifies.
        setItemsClearing(items, true);
    }

    public void setItemsClearing(List<T> items, boolean clearSelection) {
        updateItems(items, clearSelection, true);
    }

    // set and clear
    public void updateItems(List<T> newItems, boolean clearSelection, final boolean notify) {
        // A null list is treated as a new empty LinkedList, so the placeholder can still be
        // appended to it.
        if (newItems == null) newItems = new LinkedList<>();
        // Only a size change counts, so replacing a list with one of equal size skips the scroll
        // restore below.
        boolean isListChanged = this.items.size() != newItems.size();
        // Stored by reference: appending the placeholder below changes the caller's list, and a
        // fixed-size list would reject it.
        this.items = newItems;
        if (clearSelection) {
            selectionMode = false;
            this.selectedItems.clear();
            if (selectionStarted) {
                selectionStarted = false;
                selectionHandler.onHidden();
            }
        }
        // Rebuilt so the filter works on the new data.
        filterableItems = new ItemFilter<>(delegate);
        // Nothing is notified when no observer is registered or when notify is false.
        if (!observers.isEmpty() && notify) {
            final CharSequence filter = delegate.getFilterText();
            // With active filter text the list is filtered again instead of being notified at
            // once. filter() skips that work and reports 0 while only the placeholder is shown.
            if (filter != null) {
                filter(filter, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Adds the empty placeholder once the filter has finished if the list
                        // ended up empty.
                        if (SelectionAdapter.this.items.isEmpty() && SelectionAdapter.this.hasEmptyState()) {
                            SelectionAdapter.this.items.add(null);
                            if (notify) {
                                delegate.notifyDataSetChanged();
                            }
                        }
                    }
                });
            } else {
                delegate.notifyDataSetChanged();
            }
        }
        // Only a size change restores the saved scroll, and only while the RecyclerView is still
        // reachable.
        if (isListChanged && recyclerViewRef != null) {
            RecyclerView recyclerView = recyclerViewRef.get();
            if (recyclerView != null) {
                restoreScrollPosition(recyclerView);
            }
        }
        // For example, an empty list with an empty state becomes [null]: the count is 1 and the
        // row type is -1000001.
        if (this.items.isEmpty() && hasEmptyState()) {
            this.items.add(null);
            if (notify) {
                delegate.notifyDataSetChanged();
            }
        }
    }

    public final void setItemsArray(T... items) {
        // A copy, because updateItems may append the placeholder and Arrays.asList is fixed-size.
        setItems(new ArrayList<>(Arrays.asList(items)));
    }

    /**
     * Edits go through the filter rather than the local list; after destroy they do nothing.
     */
    public final void insertItem(T t, int newPos) {
        if (filterableItems != null) {
            filterableItems.addItem(t, newPos);
        }
    }

    public final void replaceItem(T item, int position) {
        if (filterableItems != null) {
            filterableItems.moveItem(item, position);
        }
    }

    public final void removeItem(T item) {
        if (filterableItems != null) {
            filterableItems.removeItem(item);
        }
    }

    public final void setSelectionHandler(ItemPresenter presenter) {
        // Null falls back to EMPTY_PRESENTER.
        this.selectionHandler = (presenter == null) ? ItemPresenter.EMPTY_PRESENTER : presenter;
    }

    @Override
    public Filter getFilter() {
        // Returns null after destroy.
        return filterableItems;
    }

    @Override
    public final void setAllItems(List<T> items) {
        // Swaps the list without clearing the selection, rebuilding the filter or adding a
        // placeholder; it notifies only when observers are registered.
        this.items = items;
        if (!observers.isEmpty()) {
            delegate.notifyDataSetChanged();
        }
    }

    public void filter(CharSequence term, Filter.FilterListener listener) {
        // While only the placeholder is shown, filtering is skipped and the listener is told 0
        // matches synchronously.
        if (!isShowingEmptyPlaceholder()) {
            getFilter().filter(term, listener);
        } else if (listener != null) {
            listener.onFilterComplete(0);
        }
    }

    @Override
    public boolean matches(T item, CharSequence term) {
        throw new AbstractMethodError("can't be delegated");
    }

    /**
     * The matching of adapters that don't override matches: the item's text holds the term,
     * ignoring case.
     */
    public boolean matchesFilter(T item, CharSequence term) {
        // Compares the lowercased item text with the lowercased term. For example, item "Apple
        // Pie" with term "pie" matches.
        return String.valueOf(item).toLowerCase().contains(term.toString().toLowerCase());
    }

    @Override
    public final DataView<T> createHolder(Context context) {
        // Holder creation goes through delegate.createHolderForType in onCreateViewHolder; this
        // adapter's own create methods throw.
        throw new AbstractMethodError("can't be delegated");
    }

    @Override
    public DataView<T> createHolderForType(Context context, int viewType) {
        throw new AbstractMethodError("can't be delegated");
    }

    @Override
    public final void onHolderDetached(DataView<T> view) {
        throw new AbstractMethodError("can't be delegated");
    }

    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only data holders carry a binder for the delegate to detach; loading and empty holders
        // are ignored.
        if (ItemViewHolder.class.isInstance(holder)) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            delegate.onHolderDetached(itemHolder.binder);
        }
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (ItemViewHolder.class.isInstance(holder)) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Sets the request flag once per cycle; the trigger itself is called later from
            // onScrolled.
            if (loadMoreTrigger != null && !loadMoreRequested
                    && itemHolder.isLastPosition && !loading) {
                loadMoreRequested = true;
            }
        }
    }

    @Override
    public final void notifyDataSetChanged() {
        // Throws; this adapter sends every change through delegate.notifyDataSetChanged instead.
        throw new AbstractMethodError("can't be delegated");
    }

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        observers.add(observer);
    }

    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        observers.remove(observer);
    }

    public void destroy() {
        try {
            // iterate over a copy, unregistering removes from the set
            for (RecyclerView.AdapterDataObserver observer : new ArrayList<>(observers)) {
                try {
                    // Each failure is swallowed, so the remaining observers are still
                    // unregistered.
                    unregisterAdapterDataObserver(observer);
                } catch (Exception ignored) {}
            }
        } finally {
            // In finally, so the reset happens even if the loop throws.
            observers.clear();
            setSelectionHandler(null);
            clear();
            // After clear(), which builds a new filter, so later inserts, moves and removals do
            // nothing.
            filterableItems = null;
        }
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept weakly so updateItems can restore the scroll without holding the view.
        this.recyclerViewRef = new WeakReference<>(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only when a request is pending and nothing is loading; the flag is cleared
                // first, so further scroll events do not fire it again.
                if (loadMoreTrigger != null && !loading && loadMoreRequested) {
                    loadMoreRequested = false;
                    loadMoreTrigger.accept(loadMoreCallback);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Saves only when scrolling stops, not during a fling or drag.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                saveScrollPosition(recyclerView);
            }
        });
        // Restores the saved scroll at once on attach.
        restoreScrollPosition(recyclerView);
    }

    private void saveScrollPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Gives RecyclerView.NO_POSITION (-1) when nothing is visible, which
            // restoreScrollPosition then skips.
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            View firstChild = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
            // For example, a first child with top 40 in a view with top padding 16 saves an offset
            // of 24.
            scrollOffset = firstChild != null ? firstChild.getTop() - recyclerView.getPaddingTop() : 0;
        }

    }

    private void restoreScrollPosition(RecyclerView recyclerView) {
        // Position 0 or a negative value means there is nothing to restore.
        if (firstVisiblePosition <= 0) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            linearLayoutManager.scrollToPositionWithOffset(firstVisiblePosition, scrollOffset);
        }
    }

    @Override
    public EmptyState getEmptyState() {
        return delegate.getEmptyState();
    }

    @Override
    public boolean hasEmptyState() {
        return delegate.hasEmptyState();
    }

    public boolean isShowingEmptyPlaceholder() {
        // True only for a single null entry while not loading with an empty state, that is, the
        // empty row.
        return hasEmptyState() && !loading && items.size() == 1 && items.get(0) == null;
    }

    private void bindItem(DataView<T> binder, T dataItem) {
        // Paged views also receive an index; other views get only the data.
        if (binder instanceof PagedView) {
            bindIndexedItem((PagedView<T>) binder, dataItem);
        } else {
            binder.setData(dataItem);
        }
    }

    private void bindItemAt(DataView<T> binder, T dataItem, int position) {
        if (binder instanceof PagedView) {
            bindIndexedItemAt((PagedView<T>) binder, dataItem, position);
        } else {
            binder.setData(dataItem);
        }
    }

    private void bindIndexedItem(PagedView<T> binder, T dataItem) {
        // The index comes from indexOf, which uses equals and finds the first match, or -1 when
        // the item is not in the list.
        binder.setIndex(items.indexOf(dataItem));
        binder.setData(dataItem);
    }

    private void bindIndexedItemAt(PagedView<T> binder, T dataItem, int position) {
        // The index is the adapter position passed in by bind.
        binder.setIndex(position);
        binder.setData(dataItem);
    }

}
