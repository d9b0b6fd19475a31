/*
 * Task that adds a PrimaryItem and then a ContextItem, built with the panel's context, to the
 * panel's item list, and always reports success.
 */
package app.graph.edit;

final class ListInitializer implements Task 
    {
        private final DisplayPanel 
            display;
        
        ListInitializer( final DisplayPanel DISPLAY )
        {
            display = DISPLAY;
        }
        
        public boolean execute()
        {
            final DisplayPanel 
                output = display;
            
            output.items.add( new PrimaryItem( output ) );
            output.items.add( new ContextItem( output, 
                DisplayPanel.getContext( output ) ) );
            
            return true;
        }
    }
