/*
 * Supplies a radio button for a given label object.
 */
package app.ui;

import javax.swing.JRadioButton;

interface RadioButtonFactory
{
	JRadioButton getRadioButton(final Object label);
}
