/*
 * Renders option values in lists and tables. Each value's text is turned into a key, looked up in
 * the StringSource, and the answer is cached. A lookup that returns null or the key itself falls
 * back to the value's own text. The ChildItem set through setContext decides the enabled look, and
 * OptionItem.FLAG forces it on.
 */
package app.ui;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders values as text looked up through an optional StringSource,
 * caching the looked-up texts.
 */
final class ValueRenderer implements ListCellRenderer, TableCellRenderer, ItemHolder {

   // ------------------------------------------------------------------ instance variables

   private StringSource resolver;

   private final TableCellRendererDelegate tableRenderer;
   private final SafeListCellRenderer listRenderer;

   /**
    * Maps full lookup keys to display texts. Entries are added but never removed.
    */
   private final Map cache;
   private final String prefix;

   private ChildItem item;

   // ------------------------------------------------------------------ constructors

   public ValueRenderer( OptionItem option, StringSource resolver ) {
      super();
      this.resolver = resolver;
      this.tableRenderer = new TableCellRendererDelegate();
      this.listRenderer = new SafeListCellRenderer();
      this.cache = new HashMap();
      // Lookup keys are getKeyName(option), then ".VALUE.", then the value's text.
      this.prefix = TablePanel.getKeyName( option ) + ".VALUE.";
   }

   // ------------------------------------------------------------------ control methods

   public Component getTableCellRendererComponent( JTable table, Object value, boolean selected, boolean focused, int row, int column ) {
      // A null value or a null resolver skips the lookup and passes the original object to the
      // delegate.
      if ( value != null && resolver != null ) {
         value = resolve( value.toString() );
      }

      tableRenderer.getTableCellRendererComponent( table, value, selected, focused, row, column );

      // The enabled look follows the item's editability; OptionItem.FLAG forces it on. With no item the
      // renderer is always enabled.
      if ( item != null ) {
         tableRenderer.setEnabled( item.isEditableItem() );
         if ( OptionItem.FLAG ) {
            tableRenderer.setEnabled( true );
         }
      }
      else {
         tableRenderer.setEnabled( true );
      }
      return tableRenderer;
   }

   public Component getListCellRendererComponent( JList list, Object value, int index, boolean selected, boolean focused ) {
      if ( value != null && resolver != null ) {
         value = resolve( value.toString() );
      }

      listRenderer.getListCellRendererComponent( list, value, index, selected, focused );

      // Uses the same enabled rule as the table path.
      if ( item != null ) {
         listRenderer.setEnabled( item.isEditableItem() );
         if ( OptionItem.FLAG ) {
            listRenderer.setEnabled( true );
         }
      }
      else {
         listRenderer.setEnabled( true );
      }
      return listRenderer;
   }

   private String resolve( String key ) {
      String real = prefix + key;
      // Cached results are never null, so null here means a first lookup.
      String result = ( String ) cache.get( real );
      if ( result == null ) {
         if ( resolver != null ) {
            // For example, prefix "Size.VALUE." and value "2" look up "Size.VALUE.2". If the
            // source echoes that key back, "2" is cached and shown instead.
            result = resolver.lookup( real );
            if ( result != null ) {
               if ( result.equals( real ) ) {
                  result = key;
               }
               cache.put( real, result );
            }
            else {
               // A null answer also caches the plain text, so the source is asked only once per
               // key.
               cache.put( real, key );
               result = key;
            }
         }
         else {
            result = key;
         }
      }
      return result;
   }

   // ------------------------------------------------------------------ ItemHolder interface

   public void setContext( ChildItem item ) {
      this.item = item;
      // Passes the context on only to delegates that implement ItemHolder.
      if ( listRenderer instanceof ItemHolder ) {
         ( ( ItemHolder ) listRenderer ).setContext( item );
      }
      if ( tableRenderer instanceof ItemHolder ) {
         ( ( ItemHolder ) tableRenderer ).setContext( item );
      }
   }

   public ChildItem getContext() {
      return item;
   }

}
