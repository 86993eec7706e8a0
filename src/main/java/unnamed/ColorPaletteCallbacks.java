/*
 * Contract for color theming. createCallbacks builds the transition that shows a palette and
 * reports the picked color to a ColorSelectionListener, and the apply methods tint individual
 * widgets. isTinted, applyTint, hasTagValue and setTagValue let an implementation record a color
 * as a tag on the view and skip widgets already tinted with that color.
 */
package unnamed;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SeekBar;

import carbon.widget.Button;

import java.util.List;

public interface ColorPaletteCallbacks {

    TransitionCallback<ColorPaletteView> createCallbacks(ViewHost parent, List<ColorInfo> list, ColorSelectionListener listener);

    void applySeekBar(int progressColor, int progressSecondaryColor, SeekBar seekBar);

    void applyStatusBar(ColorInfo key, Activity activity);

    void applyFab(ColorInfo key, FloatingActionButton fab);

    void applySnackbar(ColorInfo theme,Snackbar view);

    void applyRecyclerView(ColorInfo theme,RecyclerView view);

    void applySearchView(ColorInfo theme,SearchView view);

    void applySwitch(ColorInfo theme, SwitchCompat view);

    void applyToolbar(ColorInfo theme,Toolbar view);

    void applyView(ColorInfo key, View view);

    void applyButton(ColorInfo theme,Button view);

    void applyBackground(int tintColor,View view);

    boolean isTinted(View view, int color);

    /**
     * Records the color value that isTinted later compares.
     */
    void applyTint(View view, int color);

    /**
     * True only when the tag stored under key equals value.
     */
    boolean hasTagValue(View view, int value,int key);

    void setTagValue(View view, int value, int key);

    /**
     * Receives the ColorInfo the user picks in the palette.
     */
    interface ColorSelectionListener {

        void onColorSelected(ColorInfo color);

    }

}
