package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

/**
 * Text field editor for color values.  Its trigger opens either a color
 * popup or a color chooser dialog; optionally an icon shows the current color.
 *
 * @see ColorChooserDialog
 */
public class ColorTriggerEditor extends TextFieldButtonEditor implements PopupListener {

    /**
     * The key used to determine if the trigger button of a color editor is
     * removed in favour of the icon.
     */
    static final String useIconAsTriggerKey =
            "JTextFieldColorEditor.useIconAsTrigger";
    /**
     * FALSE makes the trigger button unfocusable; any other value leaves it as it is.
     */
    static final String buttonFocusableKey =
            "JTextFieldColorEditor.buttonIsFocusable";
    static final String showIconKey = "JTextFieldColorEditor.showIcon";
    private final static String leftAlignedPopupKey =
            "JTextFieldColorEditor.leftAlignedPopup";
    private final StringSource labels;
    private final ColorIcon icon;

    /**
     * Constructs a color converter editor for the given model with the given
     * StringSource and editor parameters.
     *
     * @param option  the model referenced by this editor
     * @param context the text lookup handed to the color popup
     * @param attrs  the attributes of the editor, may be null
     * @param filter an optional filter to be applied as the editor recipient
     *               inputs key strokes
     */
    ColorTriggerEditor(ColorOption option, StringSource context,
                       Map attrs, InputFilter filter) {

        super(option, attrs, filter);

        ColorIcon colorIcon = null;
        // Without attrs, neither the icon nor the trigger options apply, and icon stays null.
        if (attrs != null) {
            if (Boolean.FALSE.equals(attrs.get(buttonFocusableKey))) {
                triggerPanel.getButton().setFocusable(false);
            }

            // useIconAsTrigger can be a property set on the option, or a hash key
            checkOption: {
                // An attrs entry decides alone when present, and any value other than TRUE keeps
                // the button. The option's own property is checked only when the key is absent.
                if (attrs.containsKey(useIconAsTriggerKey)) {
                    if (!Boolean.TRUE.equals(attrs.get(useIconAsTriggerKey))) {
                        break checkOption;
                    }
                    // Removes the trigger button, which this code expects at index 1 of
                    // triggerPanel.
                    triggerPanel.remove(1);

                    if (!OptionItem.debugFlag) {
                        break checkOption;
                    }
                }

                if (Boolean.TRUE.equals(option.getProperty(useIconAsTriggerKey))) {
                    triggerPanel.remove(1);
                }
            }

            if (Boolean.TRUE.equals(attrs.get(showIconKey))) {
                colorIcon = new ColorIcon((Color) option.getValue());
                JLabel iconViewer = new JLabel(colorIcon);
                iconViewer.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 3));

                // A single remaining component means the button was removed. The icon label then
                // carries the left-aligned popup action command.
                if (triggerPanel.getComponentCount() == 1) {
                    iconViewer.putClientProperty("JTextFieldJButtonEditor.actionCommand", leftAlignedPopupKey);
                }

                triggerPanel.add(iconViewer, BorderLayout.WEST);
            }
        }

        // The kind of listener depends on the option's mode, see createActionListener.
        triggerPanel.setActionListener(createActionListener());

        labels = context;
        // Null unless showIconKey was TRUE, and applyValue checks for that.
        icon = colorIcon;
    }

    /*
     * Configures the editor and records the current color with the popup.
     */
    protected void configure() {

        super.configure();

        // The value must be a Color or null. Each configure records it among the popup's recent
        // colors.
        ColorPopup.addRecentColor((Color) getValue());
    }

    /**
     * Creates the <code>ActionListener</code> to associate with the
     * trigger.  It shows a popup if the option asks for one, and the
     * chooser dialog otherwise.
     *
     * @return the <code>ActionListener</code>
     */
    protected ActionListener createActionListener() {

        ColorOption option = (ColorOption) model;

        // Popup, inline and compact modes open the popup; any other mode opens the chooser dialog.
        return (option.isPopupMode() ||
                option.isInlineMode() ||
                option.isCompactMode()) ?
                new PopupActionListener
                        (this) :
                new ChooserActionListener
                        (this);
    }

    /**
     * Shows the color chooser popup below the anchor component.
     * @param leftAligned if true the popup is left-aligned, otherwise
     *                       right-aligned with the editor component
     */
    void showPopupAtTrigger(boolean leftAligned) {
        showPopup(anchorComponent, leftAligned);
    }

    void showPopup(JComponent alignComponent, boolean leftAligned) {

        ColorPopup popup = createPopupChooser(alignComponent);
        JPopupMenu menu = popup.getPopupMenu();

        // Left-aligned places the popup at x 0. Otherwise its right edge lines up with the editor.
        // Example: an editor 200 wide and a popup 150 wide give x 50.
        int xpos = leftAligned ? 0 : getComponent().getWidth() - menu.getPreferredSize().width;

        // Using the anchor's height as y shows the popup just below it.
        menu.show(alignComponent, xpos, alignComponent.getHeight());
    }

    /**
     * Creates the color popup for the given anchor, preset with the
     * current color and reporting back to this editor.
     */
    ColorPopup createPopupChooser(JComponent anchor) {

        ColorPopup popup = new ColorPopup
                ((ColorOption) model, anchor,
                        labels);

        // The editor listens to its own popup, so a pick comes back through valueChosen.
        popup.setListener(this);
        popup.setColor((Color) getValue());

        return popup;
    }

    /**
     * use the <code>ColorChooserDialog</code> to let the user pick a
     * color.  The dialog then returns a color which is in turn assigned to
     * the <code>Option</code>
     */
    void openChooser() {
        pickColor(anchorComponent);
    }

    void pickColor(JComponent parent) {

        Color newColor = ColorChooserDialog.showDialog
                (parent, "", (Color) getValue(), model);

        // A null result leaves the current value unchanged.
        if (newColor != null) {
            applyValue(newColor);
        }
    }

    public void applyValue(Object newValue) {
        // The icon is updated before the value is stored. Non-Color values leave the icon as it
        // is.
        if (icon != null && (newValue instanceof Color)) {
            icon.setColor((Color) newValue);
        }

        super.applyValue(newValue);
    }

    public void valueChosen(JPopupMenu menu, Object newValue) {
        applyValue(newValue);

        // The popup is hidden only after the value has been applied.
        menu.setVisible(false);
    }

    public void popupHidden() {
    }

    Color backgroundFor(boolean enabled) {
        return (enabled) ? UiDefaults.defaultColor("TextField.background") : UiDefaults.defaultColor("TextField.inactiveBackground");
    }

    public static ColorTriggerEditor create(ColorOption option, StringSource labels) {
        ColorText converter = createConverter(option);
        Map attrs = new HashMap();
        // The same converter serves both the editor attributes and the key-stroke filter.
        attrs.put(StringOptionItem.CONVERTER_OPTION_KEY, converter);

        return new ColorTriggerEditor
                (option, labels, attrs, new InputFilter(converter, true));

    }

    static ColorText createConverter(ColorOption option) {
        return ColorText.forOption(option);
    }

}
