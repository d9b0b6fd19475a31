package app.graph.edit;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.swing.Action;

/** Runs a handler per command code on the target of an action event (its source). */
public class ActionDispatcher {
  private final Map handlers = new HashMap();

  public void setHandler(byte code, Consumer handler) { handlers.put(Byte.valueOf(code), handler); }

  /** An action that dispatches code 2 for each event. */
  public Action createAction(String name) { return new ActionBinding(this, name); }

  Object targetOf(ActionEvent e) { return e.getSource(); }

  void dispatch(byte code, Object target) {
    Consumer h = (Consumer) handlers.get(Byte.valueOf(code));
    if (h != null) {
      h.accept(target);
    }
  }
}
