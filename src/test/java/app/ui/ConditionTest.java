/*
 * Checks the condition binder. Filters test a tree row's items with a matcher, combine with and,
 * or, xor and not, and collect their source items. Once bound, a filter keeps a target item's
 * value equal to its result, or to its inverse.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConditionTest {
  private static final CellMatcher IS_TRUE = (node, cell) -> Boolean.TRUE.equals(cell.getValue());

  @Test
  void combinedConditionsDriveABoundItem() {
    BooleanValue a = new BooleanValue("a", true);
    BooleanValue b = new BooleanValue("b", false);
    BooleanValue target = new BooleanValue("t", false);
    GroupRow tree = new GroupRow(new ItemGroup("g"));
    tree.addChild(ItemWrapper.create(a));
    tree.addChild(ItemWrapper.create(b));
    ConditionBinder binder = new ConditionBinder();
    Filter fa = binder.matches(a, IS_TRUE);
    Filter fb = binder.matches(b, IS_TRUE);

    assertTrue(fa.matches(tree));
    assertFalse(fa.and(fb).matches(tree));
    assertTrue(fa.or(fb).matches(tree));
    assertTrue(fa.xor(fb).matches(tree));
    assertTrue(fb.not().matches(tree));
    // An item that is not in the tree never matches, even though its value is true.
    assertFalse(binder.matches(new BooleanValue("other", true), IS_TRUE).matches(tree));
    List sources = new ArrayList();
    fa.and(fb.not()).predicate.collectSources(sources);
    // Sources come back in the order the filters were combined, a then b; wrapping b in not adds
    // no extra source.
    assertEquals(List.of(a, b), sources);

    ItemWrapper bound = ItemWrapper.create(target);
    tree.addChild(bound); // the listener holds its node and item weakly, as the tree holds them
    // Binding sets the target at once, false here, and re-evaluates it whenever a or b changes:
    // true and true give true, then false once a is false.
    binder.bind(tree, bound, fa.and(fb), false);
    assertEquals(Boolean.FALSE, target.getValue());
    b.setValue(true);
    assertEquals(Boolean.TRUE, target.getValue());
    a.setValue(false);
    assertEquals(Boolean.FALSE, target.getValue());

    BooleanValue inverted = new BooleanValue("i", false);
    ItemWrapper invertedRow = ItemWrapper.create(inverted);
    tree.addChild(invertedRow);
    // With inversion the target holds the opposite of fa, so it starts true while a is false.
    binder.bind(tree, invertedRow, fa, true);
    assertEquals(Boolean.TRUE, inverted.getValue());
    a.setValue(true);
    assertEquals(Boolean.FALSE, inverted.getValue());
  }
}
