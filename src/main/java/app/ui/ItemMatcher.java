/*
 * Tests a tree node by searching its subtree depth first for a ChildItem whose option is this
 * exact item, then lets the CellMatcher decide. While the search runs, current holds the node
 * passed to matches, so the check receives that top node together with the leaf. The finally block
 * clears current even if the check throws. collectSources adds only the item.
 */
package app.ui;

import java.util.Collection;

/**
 * A node matches if some leaf ChildItem holds this exact OptionItem, compared by identity, and the
 * check accepts it.
 */
class ItemMatcher implements NodePredicate {

   // ------------------------------------------------------------------ instance variables

   private final ConditionBinder owner;
   private final OptionItem item;
   private final CellMatcher check;

   private OptionTreeNode current = null;

   // ------------------------------------------------------------------ constructors

   ItemMatcher( ConditionBinder owner, OptionItem item, CellMatcher check ) {
      super();
      this.owner = owner;
      this.item = item;
      this.check = check;
   }

   // ------------------------------------------------------------------ control methods

   public boolean matches( OptionTreeNode node ) {
      current = node;
      try {
         return matchesNode( node );
      }
      finally {
         current = null;
      }
   }

   /**
    * Stops at the first accepted leaf. A rejected leaf does not stop the search of later siblings,
    * and a container with no children gives false.
    */
   private final boolean matchesNode( OptionTreeNode node ) {
      if ( node instanceof ContainerNode ) {
         ContainerNode container = ( ContainerNode ) node;
         for ( int i = 0; i < container.getChildCount(); i++ ) {
            if ( matchesNode( container.getChild( i ) ) ) {
               return true;
            }
         }
         return false;
      }
      else if ( node instanceof ChildItem && ( ( ChildItem ) node ).getOptionItem() == item ) {
         return check.matches( current, ( ChildItem ) node );
      }
      return false;
   }

   public void collectSources( Collection sources ) {
      sources.add( item );
   }

}
