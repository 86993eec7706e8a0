/*
 * Implements both palette contracts: it builds the palette transition and tints widgets from a
 * ColorInfo, using BasePresenter helpers such as themeDelegate. In the transition from
 * createCallbacks, wrapTarget builds the grid view and its adapter. onEnd stores the selection
 * listener as a tag on the view and fills the adapter, and onStart clears that tag; icon clicks
 * read the tag when they happen. Most apply methods first compare a color tag on the widget,
 * change the widget only when the tag differs, and then record the new color, so a repeat call
 * with the same color does nothing.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import carbon.widget.Button;

import java.util.List;

public class ColorPalettePresenter extends BasePresenter implements ColorPaletteCallbacks, ColorItemBinder {

    private static final Logger LOG = LoggerFactory.getLogger(ColorPalettePresenter.class);

    /**
     * Returns a palette callbacks.
     *
     * @param listener a color selection listener
     */
    @Override
    public TransitionCallback<ColorPaletteView> createCallbacks(ViewHost anchorView, List<ColorInfo> colorList,
                                                               ColorSelectionListener listener) {
        // The adapter supplies empty defaults, so only the overridden hooks act; getId names this
        // transition color_palette.
        return new TransitionCallback.TransitionCallbackAdapter() {

            @Override
            public void onEnd(ViewHost view) {
                setCallbacks((ColorPaletteView) view);
            }

            @Override
            public void onStart(ViewHost view) {
                resetCallbacks((ColorPaletteView) view);
            }

            @Override
            public ViewHost wrapTarget(ViewHost target) {
                // Builds a new palette view on every wrap; the adapter set there is the one
                // setCallbacks later casts back and fills.
                return createView(target);
            }

            public void setCallbacks(ColorPaletteView colorPaletteView) {
                LOG.debug("set callbacks: {}", listener);
                
                themeDelegate.tintRecyclerView(colorPaletteView.getRecyclerView());

                // Stores the listener on the palette's root view under R.id.item_object; the click
                // handlers made in createView look it up there on every click.
                ViewUtils.setTag(colorPaletteView.getView(),
                        R.id.item_object, listener);

                // The cast relies on createView having set a ColorPaletteAdapter on this
                // RecyclerView; with no adapter set, getAdapter returns null and setItems throws
                // NullPointerException.
                ColorPaletteAdapter adapter = (ColorPaletteAdapter) colorPaletteView.getRecyclerView().getAdapter();
                // Items are set each time onEnd runs, using the list captured when createCallbacks
                // was called.
                adapter.setItems(colorList);
            }

            // Called from onStart; it only drops the listener and leaves the adapter's items in
            // place.
            public void resetCallbacks(ColorPaletteView colorPaletteView) {
                LOG.info("reset callbacks");
                ViewUtils.setTag(colorPaletteView.getView(),
                        R.id.item_object, null);
            }

            public ColorPaletteView createView(ViewHost parent) {
                ColorPaletteView colorPaletteView = ColorPaletteLayout.from(parent);

                ColorPaletteAdapter colorPaletteAdapter = ColorPaletteAdapter.from(parent);

                // isClickable returns false, and selection is wired instead to each label's icon
                // in bindList.
                DefaultItemPresenter<ColorInfo, ColorLabelItem> itemPresenter =
                        new DefaultItemPresenter<ColorInfo, ColorLabelItem>() {
                            @Override
                            public boolean isClickable() {
                                return false;
                            }

                            @Override
                            public ColorInfo getItemKey(ColorLabelItem item) {
                                // The key is whatever ColorInfo the label holds now, so a recycled
                                // cell reports its latest color.
                                return item.getColorInfo();
                            }

                            @Override
                            public void bindList(FilterableItems<ColorInfo> colors,
                                                 final ColorLabelItem label) {
                                // Each bindList call sets a new listener on the icon, replacing
                                // the one set before.
                                label.iconView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // colorPaletteView is the view built in this createView
                                        // call, so only this palette's tag is read.
                                        ColorSelectionListener listener =
                                                (ColorSelectionListener) ViewUtils
                                                        .getTag(colorPaletteView.getView(),
                                                                R.id.item_object);
                                        // Reports the ColorInfo bound to this label when the click
                                        // happens, not when the listener was bound. After onStart
                                        // cleared the tag, a click does nothing.
                                        if (listener != null) {
                                            listener.onColorSelected(getItemKey(label));
                                        }
                                    }
                                });
                            }
                        };
                colorPaletteAdapter.setItemPresenter(itemPresenter);

                colorPaletteView.getRecyclerView().setAdapter(colorPaletteAdapter);
                return colorPaletteView;
            }

            @Override
            public String getId() {
                return "color_palette";
            }
        };
    }

    @Override
    public void applySwitch(ColorInfo theme, SwitchCompat view) {
        int tintColor = theme.getColor();
        // Skipped when the switch's tag already holds the theme's primary color; that color is
        // only the marker, and the tints below use the accent, light and divider colors.
        if ( !isTinted(view, tintColor)) {
            int trackColor = themeDelegate.getDividerColor();

            int accentColor = theme.getAccentColor();
            int lightColor = theme.getLightColor();
            int checkedColor = accentColor;
            int enabledColor = Color.WHITE;

            Drawable thumb2 = view.getThumbDrawable();
            // The first matching entry wins: disabled, then checked, then {0}, which matches every
            // state. MULTIPLY with opaque white leaves the thumb's own colors unchanged.
            Drawable thumb1 = themeDelegate.tintDrawable(thumb2,
                    new ColorStateList(new int[][] {
                            new int[] { -android.R.attr.state_enabled },
                            new int[] { android.R.attr.state_checked },
                            new int[] { 0 }
                    }, new int[] { checkedColor, checkedColor, enabledColor }),
                    PorterDuff.Mode.MULTIPLY);
            Drawable track2 = view.getTrackDrawable();
            // Same state order as the thumb: the light color when the switch is disabled or
            // checked, and otherwise the divider color from themeDelegate.
            Drawable track1 = themeDelegate.tintDrawable(track2,
                    new ColorStateList(new int[][] {
                            new int[] { -android.R.attr.state_enabled },
                            new int[] { android.R.attr.state_checked },
                            new int[] { 0 }
                    }, new int[] { lightColor, lightColor, trackColor }),
                    PorterDuff.Mode.MULTIPLY);
            view.setThumbDrawable(thumb1);
            view.setTrackDrawable(track1);

            // Recorded only after both drawables are set, so if a step above throws, the switch
            // stays untagged and a later call tries again.
            applyTint(view, tintColor);
        }

    }

    @Override
    public void applyFab(ColorInfo key, FloatingActionButton fab) {
        int color = key.getColor();
        if ( !isTinted(fab, color)) {
            // ColorStateList.valueOf gives the same color for every state.
            fab.setBackgroundTintList(ColorStateList.valueOf(key.getColor()));
            applyTint(fab, color);
        }

    }

    @Override
    public void applyStatusBar(ColorInfo key, Activity activity) {
        // A null key gives a transparent status bar instead of throwing.
        int statusBarColor = Color.TRANSPARENT;
        if (key != null) {
            statusBarColor = key.getDarkColor();
        }
        // setStatusBarColor exists only from Lollipop, so older versions and a null activity skip
        // it; no tag is kept, so every call sets the color again.
        if (activity != null && !ScreenUtils.isBelowLollipop()) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        }
    }

    @Override
    public void applySeekBar(int progressColor, int progressSecondaryColor, SeekBar seekBar) {
        // The thumb tint runs only from JELLY_BEAN, where SeekBar.getThumb first appeared, and is
        // tagged under state_colored.
        if (ScreenUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN) && !isTinted(seekBar, progressColor)) {
            Drawable thumb = DrawableCompat.wrap(seekBar.getThumb());
            DrawableCompat.setTint(thumb, progressColor);
            seekBar.setThumb(thumb);
            applyTint(seekBar, progressColor);
        }
        // The progress color is tracked under a separate key, state_text_colored, so it is applied
        // on every SDK and apart from the thumb. For example, a call with 0xFF2196F3 and
        // 0xFFBBDEFB after one with 0xFF2196F3 and 0xFFC8E6C9 re-tints only the progress.
        if (!hasTagValue(seekBar, progressSecondaryColor, R.id.state_text_colored)) {
            // DrawableCompat.wrap returns a drawable that accepts setTint on older versions, which
            // is why the wrapped drawable is set back on the seek bar.
            Drawable progress = DrawableCompat.wrap(seekBar.getProgressDrawable());
            DrawableCompat.setTint(progress, progressSecondaryColor);
            seekBar.setProgressDrawable(progress);
            setTagValue(seekBar, progressSecondaryColor, R.id.state_text_colored);
        }
    }

    @Override
    public void applySearchView(ColorInfo theme, SearchView view) {
        // theme is ignored; the tag records the session text color.
        int textColor = themeDelegate.getTextColor();
        if (!isTinted(view, textColor)) {
            // This assumes search_src_text is the SearchAutoComplete inside the SearchView.
            SearchView.SearchAutoComplete searchText = view.findViewById(R.id.search_src_text);
            searchText.setTextColor(textColor);
            applyTint(view, textColor);
        }
    }

    @Override
    public void applyView(ColorInfo key, View view) {
        // A null key falls back to the current theme's primary color, so the transparent starting
        // value is never used.
        int color = Color.TRANSPARENT;
        if (key != null) {
            color = key.getColor();
        } else {
            color = themeDelegate.getCurrentTheme().getColor();
        }
        if ( !isTinted(view, color)) {
            applyTint(view, color);
            view.setBackgroundColor(color);
        }
    }

    @Override
    public void applySnackbar(ColorInfo theme, Snackbar view) {
        int actionColor = theme.getColor();
        // The tag goes on the snackbar's own view because Snackbar itself is not a View.
        if ( !isTinted(view.getView(), actionColor)) {
            view.setActionTextColor(actionColor);

            // The message color comes from themeDelegate, not from the theme argument, and is set
            // only when the action color changes.
            TextView messageView = view.getView()
                    .findViewById(R.id.snackbar_text);
            messageView.setTextColor(themeDelegate.getTextColor());

            applyTint(view.getView(), actionColor);
        }
    }

    @Override
    public void applyToolbar(ColorInfo toolbarTheme, Toolbar toolbar) {

        // A null theme leaves the background alone but still lets the title colors below be set
        // once.
        int color = toolbarTheme != null ? toolbarTheme.getColor() : Color.TRANSPARENT;
        if (toolbarTheme != null && !isTinted(toolbar, color)) {
            toolbar.setBackgroundColor(color);
            applyTint(toolbar, color);
        }

        // Title and subtitle colors are set only the first time; after that the Boolean.TRUE tag
        // blocks them, even if themeDelegate's text colors change.
        Object state =
                ViewUtils.getTag(toolbar, R.id.state_text_colored);
        if (state == null) {
            toolbar.setTitleTextColor(themeDelegate.getTextColor());
            toolbar.setSubtitleTextColor(themeDelegate.getSecondaryTextColor());
            ViewUtils.setTag(toolbar, R.id.state_text_colored, Boolean.TRUE);
        }
    }

    @Override
    public void applyButton(ColorInfo theme, Button view) {
        int tintColor = theme.getColor();
        if ( !isTinted(view, tintColor)) {
            // Colors the button's text, not its background.
            view.setTextColor(tintColor);
            applyTint(view, tintColor);
        }
    }

    @Override
    public void applyBackground(int tintColor, View view) {
        if ( !isTinted(view, tintColor)) {
            // Used by bindLabel and bindCheckbox on icon views; thanks to the tag, a recycled icon
            // that already shows the same color is left alone.
            applyTint(view, tintColor);
            view.setBackgroundColor(tintColor);
        }
    }

    @Override
    public boolean isTinted(View view, int color) {
        // Compares against the state_colored tag. All tag checks use it except applySeekBar's
        // progress and applyToolbar's title colors.
        return hasTagValue(view, color, R.id.state_colored);
    }

    @Override
    public void applyTint(View view, int color) {
        setTagValue(view, color, R.id.state_colored);
    }

    @Override
    public boolean hasTagValue(View view, int value, int key) {
        // The stored tag must be an Integer or null; a null tag counts as not tinted.
        Integer state =
                (Integer) ViewUtils.getTag(view, key);
        // state == value unboxes the Integer, so the comparison is by value; for example, a tag of
        // 0xFF2196F3 matches the value 0xFF2196F3.
        if (state != null && state == value) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setTagValue(View view, int value, int key) {
        // value is boxed to an Integer, the form hasTagValue casts back.
        ViewUtils.setTag(view, key, value);
    }

    @Override
    public void bindLabel(ColorInfo key, ColorLabelItem item) {
        item.labelView.setText(key.getName());
        applyBackground(key.getColor(), item.iconView);
    }

    @Override
    public void layoutCheckbox(ColorCheckboxItem item) {
        themeDelegate.tintCheckBox(item.checkBox);
        themeDelegate.applyRipple(item);

        int height = (int) themeDelegate.getToolbarHeight();
        // The width matches the parent; the height is the toolbar height truncated to int.
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public void bindCheckbox(ColorInfo colorInfo, ColorCheckboxItem checkbox) {
        // The title is built from the name, " (", the count and ")".
        String title = FormatUtils.concat(colorInfo.getName(), " (", String.valueOf(colorInfo.getCount()), ")");
        // The box is checked when the color is not hidden.
        checkbox.checkBox.setChecked(!colorInfo.isHidden());
        int color = colorInfo.getColor();
        checkbox.titleView.setText(title);
        applyBackground(color, checkbox.icon);
    }

    @Override
    public void applyRecyclerView(ColorInfo theme, RecyclerView view) {

    }
}
