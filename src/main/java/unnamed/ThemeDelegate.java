/*
 * Holds the current and selected ColorInfo that changeTheme stores and tints widgets with them,
 * mostly through themeTinter. Each theme-based tint method does nothing until its theme has been
 * set. Toolbars, switches, recycler views, progress bars, snackbars, buttons and plain views take
 * the current theme; the floating action button, search view and check marks take the selected
 * one. setUp reads the sizes and the divider color from resources, and the icon getters return
 * fixed drawable ids.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.CheckedTextView;
import android.widget.ProgressBar;

import carbon.widget.Button;
import carbon.widget.CheckBox;
import carbon.widget.RadioButton;

public class ThemeDelegate extends BasePresenter implements ThemeTintListener {
    private static final Logger logger = LoggerFactory.getLogger(ThemeDelegate.class);

    /**
     * Loaded from dimension resources in setUp; zero until setUp runs.
     */
    float actionSizeSmall;
    float actionSizeMedium;
    float actionSizeNormal;
    /**
     * Set from the divider color resource in setUp.
     */
    int dividerColor;
    float actionSizeDefault;
    float actionSizeLarge;
    float itemHeightLarge;
    float paddingSize;
    float marginSize;
    /**
     * Read by the fab, search view and check-mark tinting; only changeTheme sets it.
     */
    private ColorInfo selectedTheme;
    /**
     * Read by most other tint methods; only changeTheme sets it.
     */
    private ColorInfo currentTheme;
    private Drawable backgroundDrawable;
    /**
     * Does the per-widget tinting; AppThemeDelegate injects it.
     */
    ColorPaletteCallbacks themeTinter;

    @Override
    public void setUp() {
        backgroundDrawable = new ColorDrawable(dividerColor);
        // getDimension returns pixels for the current display metrics, so these values are already
        // scaled.
        actionSizeSmall = getResources().getDimension(R.dimen.core_module_appearance_action_size_small);
        actionSizeNormal = getResources().getDimension(R.dimen.core_module_appearance_action_size_normal);
        actionSizeMedium = getResources().getDimension(R.dimen.core_module_appearance_action_size_medium);
        actionSizeDefault = getResources().getDimension(R.dimen.core_module_appearance_action_size_default);
        actionSizeLarge = getResources().getDimension(R.dimen.core_module_appearance_action_size_large);
        marginSize = getResources().getDimension(R.dimen.core_module_appearance_margin);
        paddingSize = getResources().getDimension(R.dimen.core_module_appearance_padding);
        itemHeightLarge = getResources().getDimension(R.dimen.core_module_appearance_item_height_large);
        dividerColor = getResources().getColor(R.color.core_module_appearance_divider);
    }

    /**
     * Returns the app-wide AppThemeDelegate, so every caller shares one theme state.
     */
    public static ThemeTintListener getInstance(Context appContext) {
        return AppThemeDelegate.getDelegate(appContext);
    }

    @Override
    public void changeTheme(ColorInfo currentTheme, ColorInfo selectedTheme) {
        logger.debug("change theme: {} - {}", currentTheme.getName(), selectedTheme.getName());
        // Only stores the pair; widgets tinted earlier keep their old colors until their tint
        // method is called again.
        this.currentTheme = currentTheme;
        this.selectedTheme = selectedTheme;
    }

    public void tintRecyclerView(RecyclerView recyclerView) {
        if (currentTheme != null) {
            themeTinter.applyRecyclerView(currentTheme, recyclerView);
        }
    }

    public void tintSwitch(SwitchCompat switchCompat) {
        if (currentTheme != null && switchCompat != null) {
            themeTinter.applySwitch(currentTheme, switchCompat);
        }
    }


    @Override
    public void tintFab(FloatingActionButton fab) {
        if (selectedTheme != null && fab != null) {
            themeTinter.applyFab(selectedTheme, fab);
        }
    }

    @Override
    public void tintProgressBar(ProgressBar bar) {
        if (currentTheme != null) {
            // Uses the darker shade of the current theme.
            int accentColor = currentTheme.getDarkColor();
            // isTinted skips bars that already carry this color; applyTint records the color only
            // when the bar has a progress drawable, so a bar without one gets its indeterminate
            // filter applied again on every call.
            if (!themeTinter.isTinted(bar, accentColor)) {
                // MULTIPLY combines the color with the drawable's own pixels instead of painting
                // over them.
                bar.getIndeterminateDrawable().setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
                if (bar.getProgressDrawable() != null) {
                    Drawable drawable = DrawableCompat.wrap(bar.getProgressDrawable());
                    DrawableCompat.setTint(drawable, accentColor);
                    themeTinter.applyTint(bar, accentColor);
                }
            }
        }
    }

    public void tintSearchView(SearchView searchView) {
        if (selectedTheme != null && searchView != null) {
            themeTinter.applySearchView(selectedTheme, searchView);
        }
    }

    @Override
    public void tintView(View view) {
        if (currentTheme != null && view != null) {
            themeTinter.applyView(currentTheme, view);
        }
    }

    @Override
    public void tintToolbar(Toolbar toolbar) {
        if (currentTheme != null && toolbar != null) {
            themeTinter.applyToolbar(currentTheme, toolbar);
        }
    }

    public void tintButton(Button button) {
        if (currentTheme != null) {
            themeTinter.applyButton(currentTheme, button);
        }
    }

    /**
     * The icon getters return the same drawable ids whatever theme is active.
     */
    public int getArrowBackIcon() {
        return R.drawable.ic_arrow_back_24dp;
    }

    public int getExitIcon() {
        return R.drawable.ic_exit_to_app_24dp;
    }

    public int getAddIcon() {
        return R.drawable.ic_add_24dp;
    }

    public int getPhotoIcon() {
        return R.drawable.ic_photo_24dp;
    }

    public int getMenuIcon() {
        return R.drawable.ic_menu_24dp;
    }

    public int getSelectAllIcon() {
        return R.drawable.ic_select_all_24dp;
    }

    public int getDeleteIcon() {
        return R.drawable.ic_delete_24dp;
    }

    public int getClearIcon() {
        return R.drawable.ic_clear_24dp;
    }

    public int getSearchIcon() {
        return R.drawable.ic_search_24dp;
    }

    public int getThumbUpIcon() {
        return R.drawable.ic_thumb_up_24dp;
    }

    public int getShareIcon() {
        return R.drawable.ic_share_24dp;
    }

    public int getMoreIcon() {
        return R.drawable.ic_more_vert_24dp;
    }

    public int getCopyIcon() {
        return R.drawable.ic_content_copy_24dp;
    }

    public int getSortIcon() {
        return R.drawable.ic_sort_24dp;
    }

    public int getDoneIcon() {
        return R.drawable.ic_done_24dp;
    }

    public int getEditIcon() {
        return R.drawable.ic_mode_edit_24dp;
    }

    public int getStarIcon() {
        return R.drawable.ic_star_24dp;
    }

    public int getStarBorderIcon() {
        return R.drawable.ic_star_border_24dp;
    }

    public float getItemHeightLarge() {
        return itemHeightLarge;
    }

    @Override
    public float getToolbarHeight() {
        // The toolbar height is the AppCompat default action bar height.
        return getActionBarHeight();
    }

    @Override
    public int getTextColor() {
        // The text colors come from fixed color resources and do not follow the theme.
        return getResources().getColor(R.color.carbon_white);
    }

    public int getDividerColor() {
        return dividerColor;
    }

    @Override
    public int getSecondaryTextColor() {
        return getResources().getColor(R.color.carbon_white_70);
    }

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.background_material_light);
    }

    public float getActionBarHeight() {
        // Read from the resource on each call, unlike the sizes cached in setUp.
        return getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
    }

    public float getPaddingSize() {
        return paddingSize;
    }

    public ColorInfo getCurrentTheme() {
        return currentTheme;
    }

    public ColorInfo getSelectedTheme() {
        return selectedTheme;
    }

    public Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        // Tint list and mode are set on the drawable passed in, which is itself returned.
        DrawableCompat.setTintList(drawable, colorStateList);
        DrawableCompat.setTintMode(drawable, mode);
        return drawable;
    }

    public void applyRipple(RippleView rippleView) {
        if (rippleView == null) {
            return;
        }
        int color = getResources().getColor(R.color.carbon_ripple_light);
        // The casts require rippleView to be a View, or they throw ClassCastException;
        // isInEditMode is true in layout editor previews, where no ripple is installed.
        if (((View) rippleView).isInEditMode()) {
            return;
        }
        // The tag check skips views that already have a ripple of this color; the tag is written
        // only after the new drawable has been set.
        if (!themeTinter.hasTagValue((View) rippleView, color, R.id.state_rippled)) {
            final ColorStateList rippleColor = ColorStateList.valueOf(color);
            // With the style fixed at Over, every branch below passes null as the background
            // drawable.
            final RippleCompatDrawable.Style hotspot = RippleCompatDrawable.Style.Over;
            final RippleCompatDrawable rippleDrawable;
            // Marshmallow and newer, Lollipop up to API 22, and older versions each get their own
            // drawable class.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rippleDrawable = new MarshmallowRippleDrawable(rippleColor, hotspot == RippleCompatDrawable.Style.Background ? ((View) rippleView).getBackground() : null, hotspot);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rippleDrawable = new LollipopRippleDrawable(rippleColor, hotspot == RippleCompatDrawable.Style.Background ? ((View) rippleView).getBackground() : null, hotspot);
            } else {
                rippleDrawable = new LegacyRippleDrawable(rippleColor, hotspot == RippleCompatDrawable.Style.Background ? ((View) rippleView).getBackground() : null, hotspot);
            }
            // The view becomes the drawable's callback, so the ripple's invalidations redraw that
            // view.
            rippleDrawable.setCallback((View) rippleView);
            rippleDrawable.setHotspotEnabled(true);
            rippleView.setRippleDrawable(rippleDrawable);

            themeTinter.setTagValue((View) rippleView, color, R.id.state_rippled);
        }
    }

    public void tintSnackbar(Snackbar snackbar) {
        if (currentTheme != null && snackbar != null) {
            themeTinter.applySnackbar(currentTheme, snackbar);
        }
    }

    @Override
    public void tintCheckBox(CheckBox checkBox) {
        // Check boxes and radio buttons share tintCheckMark.
        tintCheckMark(checkBox);
    }

    @Override
    public void tintRadioButton(RadioButton radioButton) {
        tintCheckMark(radioButton);
    }

    /**
     * The check mark takes the accent color of the selected theme.
     */
    private void tintCheckMark(CheckedTextView view) {
        // Nothing happens until changeTheme has set a selected theme; it uses getColor, not the
        // dark shade used for progress bars.
        if (selectedTheme != null && view != null) {
            view.setCheckMarkTintList(ColorStateList.valueOf(selectedTheme.getColor()));
        }
    }

}
