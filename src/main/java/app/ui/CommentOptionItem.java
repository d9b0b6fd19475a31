/*
 * A read-only string option under the fixed key "_COMMENT". setValue and refresh do nothing, and
 * the font size is stored under FONT_SIZE_KEY only when it is positive.
 */
package app.ui;

public class CommentOptionItem extends StringOptionItem {
   public static final String FONT_SIZE_KEY = "CommentOptionItem.fontSize";

   int fontSize;

   public CommentOptionItem( String text, int fontSize ) {
      super( "_COMMENT", text );
      this.fontSize = fontSize;
      if ( fontSize > 0 ) {
         put( FONT_SIZE_KEY, new Integer( fontSize ) );
      }
   }

   public String getTypeName() {
      return "Comment";
   }

   public boolean isValueEditable() {
      return false;
   }

   public void refresh() {
      // no-op
   }

   public void setValue( Object value ) {
      // no-op
   }
}
