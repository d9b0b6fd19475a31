package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.UIManager;

import app.render.font.PlusIcon;

class UiDefaults {
    /**
     * Read once when the class is initialized, so later look-and-feel changes do not reach
     * labelForegroundColor.
     */
    private static Color defaultLabelForeground = labelForeground();

    /**
     * A collapsed node style icon.  If a property called
     * <code>TableEditor.collapsedIcon</code> is found, it is used.  As a
     * fallback, we check <code>Tree.collapsedIcon</code>.  Finally, we fall
     * back on our own internally driven collapsed icon.
     */
    public static Icon collapsedIcon() {
        Icon icon = null;
        // A failing lookup is swallowed so that the Tree key is still tried.
        try {
            icon = UIManager.getIcon("TableEditor.collapsedIcon");
        } catch (Exception e) {
        }

        try {
            if (icon != null) {
                return icon;
            }
        } catch (Exception de) {
            throw de;
        }

        try {
            icon = UIManager.getIcon("Tree.collapsedIcon");
        } catch (Exception e) {
        }
        try {
            if (icon != null) {
                return icon;
            }
        } catch (Exception de) {
            throw de;
        }

        // Last resort when neither key yields an icon, so this method never returns null.
        return new PlusIcon();
    }

    /**
     * An expanded node style icon.  If a property called
     * <code>TableEditor.expandedIcon</code> is found, it is used.  As a
     * fallback, we check <code>Tree.expandedIcon</code>. Finally, we fall
     * back on our own internally driven expanded icon.
     */
    public static Icon expandedIcon() {
        Icon icon = null;
        try {
            icon = UIManager.getIcon("TableEditor.expandedIcon");
        } catch (Exception e) {
        }
        try {
            if (icon != null) {
                return icon;
            }
        } catch (Exception de) {
            throw de;
        }
        try {
            icon = UIManager.getIcon("Tree.expandedIcon");
        } catch (Exception e) {
        }
        try {
            if (icon != null) {
                return icon;
            }
        } catch (Exception de) {
            throw de;
        }
        // Never returns null: an internal icon is built when neither key yields one.
        return new ExpandedIcon();
    }

    /**
     * Returns the UIManager value only when it is a Color. A missing key, a non-Color value or a
     * failing lookup all give defaultIfNotFound.
     */
    public static Color colorOrDefault(String propertyName, Color defaultIfNotFound) {
        Object value;
        try {
            value = UIManager.get(propertyName);
        } catch (Exception e) {
            value = null;
        }

        try {
            return value instanceof Color ? (Color) value : defaultIfNotFound;
        } catch (Exception exc) {
            throw exc;
        }
    }

    /**
     * User-override for the color to use for an undefined item's background in
     * table cells.
     */
    public static Color undefinedColor() {
        return colorOrDefault("ItemEditor.undefined", OptionItem.fallbackColor);
    }

    /**
     * Find property in {@link UIManager}.  If it does not exist, return
     * a meaningful default value for that property.
     */
    public static Color defaultColor(String propertyName) {
        // The fallback depends on the key. Checkbox and inactive text backgrounds get gray, and
        // text backgrounds get white. Label.foreground gets black and Label.disabledForeground
        // light gray. Any other key, and every key while OptionItem.debugFlag is set, gets
        // OptionItem.fallbackColor.
        return colorOrDefault(propertyName, OptionItem.debugFlag ? OptionItem.fallbackColor :
                ("CheckBox.background".equals(propertyName) || "TextArea.inactiveBackground".equals(propertyName) ||
                        "TextField.inactiveBackground".equals(propertyName)) ? Color.gray :
                        ("TextArea.background".equals(propertyName) || "TextField.background".equals(propertyName)) ?
                                Color.white :
                                ("Label.foreground".equals(propertyName)) ? Color.black : ("Label.disabledForeground".equals(propertyName)) ? Color.lightGray : OptionItem.fallbackColor);
    }

    public static float defaultFontSize(String propName) {
        // Returns the size of the UIManager font, fractional sizes included.
        try {
            Font font = UIManager.getFont(propName);
            if (font != null) {
                return font.getSize2D();
            }
        } catch (Exception e) {
        }

        try {
            // Both branches yield 12, so a missing font or a failed lookup gives 12 for any
            // property name.
            return ("Label.font".equals(propName) ? 12f : 12f);
        } catch (Exception exc) {
            throw exc;
        }
    }

    /**
     * Applies the specified Font to the specified Component, constructing a
     * derived Font if a font family name is given.
     */
    static void applyFont(Component comp, Object fontFamily, Font font) {
        // A String family builds a new font that keeps the style and size of font, so font must
        // not be null here. Any other family value applies font unchanged.
        if (fontFamily instanceof String) {
            comp.setFont(new Font((String) fontFamily, font.getStyle(), font.getSize()));
            if (!OptionItem.debugFlag)
                return;

        }
        comp.setFont(font);
    }

    /**
     * Falls back to black when the key is unset or the lookup throws.
     */
    private static Color labelForeground() {
        Color c = null;
        try {
            c = UIManager.getColor("Label.foreground");
        } catch (Exception e) {
        }

        try {
            if (c != null) {
                return c;
            }
        } catch (Exception de) {
            throw de;
        }

        return Color.black;
    }

    private UiDefaults() {
    }

    static Color labelForegroundColor() {
        return defaultLabelForeground;
    }
}
