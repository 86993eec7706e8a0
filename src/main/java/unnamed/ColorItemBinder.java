/*
 * Callbacks through which the color row views hand off their layout and data binding.
 */
package unnamed;

interface ColorItemBinder {

    void layoutCheckbox(ColorCheckboxItem item);

    void bindLabel(ColorInfo key, ColorLabelItem item);

    void bindCheckbox(ColorInfo key, ColorCheckboxItem item);

}
