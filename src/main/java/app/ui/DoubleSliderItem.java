/*
 * Edits a double option with the owner's integer JSlider and text field. A value becomes a slider
 * position when it is multiplied by scale and rounded, and a position becomes a value when it is
 * divided by scale and clamped to [min, max]. setUp must run first: it installs the text document,
 * the end labels and the slider range, then positions the slider and the text. Programmatic slider
 * moves are bracketed by the owner's guard suppression.
 */
package app.ui;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import app.util.Converter;

/**
 * Editable implemented using a slider.
 */
final class DoubleSliderItem extends NumberEditor {
   final double min, max;
   long scale;
   final int decimals;
   Converter formatter;

   // ------------------------------------------------------------------ constructors

   public DoubleSliderItem( NumberOptionEditor owner, ItemSettings settings ) {
      super( owner );
      this.min = ( ( Number ) settings.getValue( ItemSettings.MIN ) ).doubleValue();
      this.max = ( ( Number ) settings.getValue( ItemSettings.MAX ) ).doubleValue();
      decimals = ( ( Number ) settings.getValue( ItemSettings.DECIMALS ) ).intValue();

      // scale is 10 to the power of decimals. With decimals 2 it is 100, so 3.14 maps to position
      // 314. A decimals value of zero or below leaves scale at 1.
      long s = 1;
      for ( int i = 0; i < decimals; i++ ) {
         s *= 10;
      }
      scale = s;

      formatter = new DoubleRangeFormat( NumberOptionEditor.formatFor( settings ), min, max );
   }

   /**
    * Takes the bounds and scale directly. decimals is fixed at 1 whatever scale is passed, and the
    * formatter uses the owner's settings.
    */
   public DoubleSliderItem( NumberOptionEditor owner, double min, double max, long scale ) {
      super( owner );
      this.min = min;
      this.max = max;
      this.scale = scale;
      decimals = 1;
      formatter = new DoubleRangeFormat( NumberOptionEditor.formatFor( owner.settings ), min, max );
   }

   // ------------------------------------------------------------------ access methods

   Converter getConverter() {
      return formatter;
   }

   void setSliderValue( Number value ) {
      if ( value == null ) {
         throw new IllegalArgumentException( "Item value may not be null." );
      }
      // Suppression is switched on only for the duration of this programmatic setValue.
      owner.guard().setSuppressed( true );
      // Math.rint rounds half to even, so with scale 10 the value 1.25 gives 12.5 and lands on
      // position 12.
      owner.slider().setValue( ( int ) Math.rint( value.doubleValue() * scale ) );
      owner.guard().setSuppressed( false );
   }

   // ------------------------------------------------------------------ control methods

   Number getSliderValue() {
      // Position 314 with scale 100 gives 3.14, clamped into [min, max].
      return new Double( clampedValue() );
   }

   /**
    * When parse returns null or throws NumberFormatException, the clamped slider value is used
    * instead. On every path the field is rewritten with the formatted result.
    */
   Number getEnteredValue() {
      final double val = clampedValue();
      try {
         Double slider = ( Double ) formatter.parse( owner.textField().getText(), Double.class );
         if ( slider == null ) {
            slider = new Double( val );
         }
         owner.textField().setText( formatter.format( slider, Double.class ) );

         return slider;
      }
      catch ( NumberFormatException e ) {
         Double slider = new Double( val );
         owner.textField().setText( formatter.format( slider, Double.class ) );
         return slider;
      }
   }

   void setUp( Number value ) {
      // The document uses the same number format as the formatter. It accepts a sign only when
      // ALLOW_NEGATIVE is Boolean.TRUE; null or any other value leaves it off.
      DoubleDocument doc = new DoubleDocument( NumberOptionEditor.formatFor( owner.settings ) );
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

      // The bounds are scaled the same way as setSliderValue. With min 0.5, max 2 and scale 10,
      // the slider runs from 5 to 20, and the labels sit at those ticks.
      int lowerBound = ( int ) Math.rint( min * scale );
      int upperBound = ( int ) Math.rint( max * scale );
      // If min and max round to the same tick, the second put replaces the min label.
      Hashtable table = new Hashtable( 5 );
      table.put( new Integer( lowerBound ), minLabel );
      table.put( new Integer( upperBound ), maxLabel );

      owner.slider().setMinimum( lowerBound );
      owner.slider().setMaximum( upperBound );
      owner.slider().setLabelTable( table );

      // The range is set before the value, so JSlider clamps the value against the new bounds and
      // not the old ones.
      setSliderValue( value );
      updateText( value );
   }

   // Slider position scaled back to a value and clamped to [min, max].
   private double clampedValue() {
      // Dividing by a double keeps the fraction: position 7 with scale 10 gives 0.7.
      double val = owner.slider().getValue() / ( double ) scale;
      if ( val < min ) {
         val = min;
      }
      else if ( val > max ) {
         val = max;
      }
      return val;
   }

   /**
    * Precedence is the owner's override map first, then a String in the settings, else the
    * formatted min. Both text sources pass through owner.resolveLabel.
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
         return formatter.format( new Double( min ), Double.class );
      }
   }

   /**
    * Uses the same precedence as minLabelText, for the max bound.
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
         return formatter.format( new Double( max ), Double.class );
      }
   }

}
