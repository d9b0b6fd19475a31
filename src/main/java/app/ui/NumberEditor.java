package app.ui;

import app.util.Converter;

abstract class NumberEditor {

    final NumberOptionEditor owner;

    /**
     * Package-private, so only the slider items of this package extend it.
     */
    NumberEditor(final NumberOptionEditor editor) {
	owner = editor;
    }

    /**
     * Action 0 updates the text but commits only once the slider stops adjusting. Action 1 sets
     * the slider and commits. Any other action sets the slider and updates the text without
     * committing.
     */
    void handleAction(final Number number, final byte action) {
	switch(action) {
	case 0:
	    updateText(number);
	    if (NumberOptionEditor.getSlider(owner).getValueIsAdjusting() == false) {
		owner.setValue(number);
		owner.setUndefined(false);
	    }
	    return;
	case 1:
	    setSliderValue(number);
	    owner.setValue(number);
	    owner.setUndefined(false);
	    return;
	}
	setSliderValue(number);
	updateText(number);
    }

    void updateText(final Number number) {
	// The text handler is switched off so it does not react to this programmatic change. A null
	// conversion shows empty text.
	NumberOptionEditor.getTextHandler(owner).setActive(false);
	final String value = 
	 getConverter().convertToString(number,
	  Number.class);
	NumberOptionEditor.getTextField(owner).setText(value != null ? value : "");
	NumberOptionEditor.getTextHandler(owner).setActive(true);
    }

    abstract Converter getConverter();

    abstract Number getSliderValue();

    abstract void setUp(Number value);

    abstract Number getEnteredValue();

    abstract void setSliderValue(Number number);
}
