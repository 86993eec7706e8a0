/*
 * Contract for the app's theme delegate: changeTheme sets the themes, the tint methods apply them
 * to specific widget types, and the getters supply icon ids, colors and sizes. ThemeDelegate
 * implements it, and ThemeDelegate.getInstance returns the shared implementation.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import carbon.widget.Button;
import carbon.widget.CheckBox;
import carbon.widget.RadioButton;

public interface ThemeTintListener {

    /**
     * In ThemeDelegate this only stores the two themes; later tint calls read them.
     */
    public void changeTheme(ColorInfo currentTheme, ColorInfo selectedTheme);

    public void tintRecyclerView(RecyclerView recyclerView);

    public void tintSwitch(SwitchCompat switchCompat);

    public void tintSearchView(SearchView searchView);

    public void tintFab(FloatingActionButton fab);

    /**
     * ThemeDelegate tints with the current theme's dark color and skips bars already tinted with
     * it.
     */
    public void tintProgressBar(ProgressBar bar);

    public void tintSnackbar(Snackbar bar);

    public void tintToolbar(Toolbar toolbar);

    public void tintView(View view);

    public void tintButton(Button button);

    //palette customize methods
    public int getBackgroundColor();

    public int getArrowBackIcon();

    public int getExitIcon();

    public int getAddIcon();

    public int getPhotoIcon();

    public int getMenuIcon();

    public int getSelectAllIcon();

    public int getDeleteIcon();

    public int getClearIcon();

    public int getSearchIcon();

    public int getThumbUpIcon();

    public int getShareIcon();

    public int getMoreIcon();

    public int getCopyIcon();

    public int getSortIcon();

    public int getDoneIcon();

    public int getEditIcon();

    public int getStarIcon();

    public int getStarBorderIcon();

    public float getItemHeightLarge();

    /**
     * In pixels, since ThemeDelegate reads it with getDimension.
     */
    public float getToolbarHeight();

    public int getTextColor();

    public int getDividerColor();

    public int getSecondaryTextColor();

    public float getPaddingSize();

    public ColorInfo getCurrentTheme();

    public ColorInfo getSelectedTheme();

    Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode);

    /**
     * ThemeDelegate casts the argument to View, so a RippleView passed here must be a view.
     */
    void applyRipple(RippleView rippleView);

    void tintCheckBox(CheckBox checkBox);

    void tintRadioButton(RadioButton radioButton);
}
