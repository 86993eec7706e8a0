/*
 * Searchable list dialog in which each edit of the search input filters the list's adapter. The
 * filter's result count is then passed to a shared listener, which notifies the provider on an
 * empty result and updates the empty container. A provider set through setProvider supplies the
 * hint and icon, and handles icon clicks and empty results. pause wires the listeners and tints
 * the empty container, so it needs the view fields and toolbarHelper to be assigned before it is
 * called.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.AbstractRelativeView;

import unnamed.ThemeTintListener;
import unnamed.ItemRenderer;
import unnamed.ViewUtils;

public class ListWithSearchDialogView extends AbstractRelativeView implements ItemRenderer {
	private static final Logger logger = LoggerFactory.getLogger(ListWithSearchDialogView.class);

	ThemeTintListener toolbarHelper;
	RecyclerView listView;
	ViewGroup emptyContainer;
	EditText searchInput;
	TextView hintLabel;
	ImageView searchIcon;
	/**
	 * Null until setProvider is called; the filter and click callbacks check for null, so they are
	 * skipped before that.
	 */
	private ItemRendererCallback provider;
	/**
	 * A single listener instance is shared by all filter calls, so every completed filter reports
	 * to the same place.
	 */
	private final Filter.FilterListener filterListener = new Filter.FilterListener() {
		@Override public void onFilterComplete(int count) {
			logger.debug("filtered count: {}", count);

			// A count of 0 means the adapter's filter matched nothing, for example when the query
			// is "zzz" and no item contains it.
			boolean isEmpty = count == 0;
			if (isEmpty && provider != null) {
				provider.onEmptyResult(ListWithSearchDialogView.this);
			}

			// Called after every completed filter, not only empty ones, so a later non-zero count
			// also reaches the empty container.
			ViewUtils.setVisible(isEmpty, new View[]{emptyContainer});
		}
	};

	public ListWithSearchDialogView(Context context) {
		super(context);
	}

	/**
	 * Requires searchInput and searchIcon to be bound already; a null provider throws
	 * NullPointerException at getHint, before the field is of use.
	 */
	public void setProvider(ItemRenderer.ItemRendererCallback provider) {
		this.provider = provider;
		searchInput.setHint(provider.getHint(this));
		searchIcon.setImageResource(provider.getIconResource(this));
	}

	@Override
	public void pause() {
		// Takes the color from toolbarHelper, so toolbarHelper must be assigned before pause runs.
		emptyContainer.setBackgroundColor(toolbarHelper.getBackgroundColor());
		ViewUtils.prepare(emptyContainer);
		// Each call adds another TextWatcher without removing earlier ones; after two calls, each
		// edit starts two filter runs.
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				logger.debug("onTextChanged: {}", s);
				// Filtering starts only when the adapter implements Filterable; a null adapter
				// skips filtering, so typing before an adapter is set does nothing.
				Filterable adapter = (Filterable)listView.getAdapter();
				if (adapter != null) {
					// The Android Filter runs the filtering off the UI thread and then calls
					// filterListener with the result count on the UI thread.
					adapter.getFilter().filter(s, filterListener);
				}
			}

			@Override public void afterTextChanged(Editable s) {}
		});

		// setOnClickListener replaces any earlier listener, so repeated pause calls leave a single
		// click handler.
		searchIcon.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				// Clicks before setProvider is called are ignored.
				if (provider != null) {
					provider.onIconClick(ListWithSearchDialogView.this);
				}
			}
		});
	}
}
