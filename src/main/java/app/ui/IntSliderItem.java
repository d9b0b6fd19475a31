/*
 * Integer counterpart of the slider editor. Slider positions equal option values, so there is no
 * scaling. setUp installs an IntegerDocument, the end labels and the slider range, then positions
 * the slider under the owner's guard. getEnteredValue parses the text field, falls back to the
 * slider position, and rewrites the field with the formatted value.
 */
package app.ui;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import app.util.Converter;

/**
 * Editable implemented using a slider.
 */
final class IntSliderItem extends NumberEditor {
   final int min, max;
   final Converter formatter;

   // ------------------------------------------------------------------ constructors

   public IntSliderItem( NumberOptionEditor owner, ItemSettings settings ) {
      super( owner );
      // MIN and MAX are truncated by intValue, so a setting of 2.9 gives 2.
      this.min = ( ( Number ) settings.getValue( ItemSettings.MIN ) ).intValue();
      this.max = ( ( Number ) settings.getValue( ItemSettings.MAX ) ).intValue();

      formatter = new IntRangeFormat( min, max );
   }

   public IntSliderItem( NumberOptionEditor owner, int min, int max ) {
      super( owner );
      this.min = min;
      this.max = max;
      formatter = new IntRangeFormat( min, max );
   }

   // ------------------------------------------------------------------ access methods

   Converter getConverter() {
      return formatter;
   }

   void setSliderValue( Number value ) {
      if ( value == null ) {
         throw new IllegalArgumentException( "Item value may not be null." );
      }
      owner.guard().setSuppressed( true );
      // intValue truncates, so a Double 4.7 moves the slider to 4. JSlider clamps any value
      // outside its range.
      owner.slider().setValue( value.intValue() );
      owner.guard().setSuppressed( false );
   }

   // ------------------------------------------------------------------ control methods

   Number getSliderValue() {
      // No clamping is done here; the slider's model already keeps the position between its
      // minimum and maximum.
      return new Integer( owner.slider().getValue() );
   }

   /**
    * Falls back to the slider position when parse returns null or throws NumberFormatException.
    * The field is rewritten with the formatted result either way.
    */
   Number getEnteredValue() {
      int val = owner.slider().getValue();
      try {
         Integer slider = ( Integer ) formatter.parse( owner.textField().getText(), Integer.class );
         if ( slider == null ) {
            slider = new Integer( val );
         }
         owner.textField().setText( formatter.format( slider, Integer.class ) );

         return slider;
      }
      catch ( NumberFormatException e ) {
         Integer slider = new Integer( val );
         owner.textField().setText( formatter.format( slider, Integer.class ) );
         return slider;
      }
   }

   void setUp( Number value ) {
      IntegerDocument doc = new IntegerDocument();
      // Negative input is enabled only when the setting is Boolean.TRUE.
      if ( Boolean.TRUE.equals( owner.settings.getValue( ItemSettings.ALLOW_NEGATIVE ) ) ) {
         doc.setNegative( true );
      }
      owner.textField().setDocument( doc );

      JLabel minLabel = new JLabel( minLabelText(), JLabel.RIGHT );
      minLabel.setFont( minLabel.getFont().deriveFont( NumberOptionEditor.labelFont() ) );
      minLabel.setAlignmentX( 1.0f );
      JLabel maxLabel = new JLabel( maxLabelText(), JLabel.LEFT );
      maxLabel.setHorizontalAlignment( SwingConstants.LEFT );
      maxLabel.setAlignmentX( 1.0f );
      maxLabel.setFont( minLabel.getFont() );

      // The labels sit at the min and max ticks. When min equals max, the max label replaces the
      // min label.
      Hashtable table = new Hashtable( 5 );
      table.put( new Integer( min ), minLabel );
      table.put( new Integer( max ), maxLabel );

      owner.slider().setMinimum( min );
      owner.slider().setMaximum( max );
      owner.slider().setLabelTable( table );

      // The range is set first, so the value is clamped against the new bounds.
      setSliderValue( value );
      updateText( value );
   }

   /**
    * Precedence is the owner's overrides, then a String setting, else the formatted bound, with
    * texts resolved by the owner.
    */
   private String minLabelText() {
      if ( owner.labelOverrides() != null && owner.labelOverrides().containsKey( SettingKeys.MIN_LABEL ) ) {
         String val = ( String ) owner.labelOverrides().get( SettingKeys.MIN_LABEL );
         return owner.resolveLabel( val );
      }
      else if ( owner.settings.getValue( SettingKeys.MIN_LABEL ) instanceof String ) {
         String val = ( String ) owner.settings.getValue( SettingKeys.MIN_LABEL );
         return owner.resolveLabel( val );
      }
      else {
         return formatter.format( new Integer( min ), Integer.class );
      }
   }

   /**
    * Uses the same precedence for the max label.
    */
   private String maxLabelText() {
      if ( owner.labelOverrides() != null && owner.labelOverrides().containsKey( SettingKeys.MAX_LABEL ) ) {
         String val = ( String ) owner.labelOverrides().get( SettingKeys.MAX_LABEL );
         return owner.resolveLabel( val );
      }
      else if ( owner.settings.getValue( SettingKeys.MAX_LABEL ) instanceof String ) {
         String val = ( String ) owner.settings.getValue( SettingKeys.MAX_LABEL );
         return owner.resolveLabel( val );
      }
      else {
         return formatter.format( new Integer( max ), Integer.class );
      }
   }

}
