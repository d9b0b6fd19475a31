package app.ui;

import java.util.Properties;

/**
 * String source backed by a Properties object; unknown keys map to themselves.
 */
public class PropertiesStringSource extends StringSource {

   // ------------------------------------------------------------------ instance variables

   private Properties properties;

   // ------------------------------------------------------------------ constructors

   public PropertiesStringSource( Properties properties ) {
      super();
      this.properties = properties;
   }

   // ------------------------------------------------------------------ control methods

   public String lookup( String shortKey ) {
      // A missing key maps to itself. For example, "title" with no entry returns "title".
      // Properties defaults are consulted first.
      String string = properties.getProperty( shortKey );
      return string != null ? string : shortKey;
   }

}
