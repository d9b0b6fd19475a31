package app.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import org.junit.jupiter.api.Test;

class DetailsViewTest {
	@Test
	void toggleShowsAndHidesDetails() {
		DetailsView view = new DetailsView("Error", "It failed", "stack trace", true);
		assertFalse(view.isDetailsVisible());
		ToggleDetailsAction toggle = new ToggleDetailsAction(view);
		ActionEvent e = new ActionEvent(view, 0, "TOGGLE_DETAILS");
		toggle.actionPerformed(e);
		assertTrue(view.isDetailsVisible());
		toggle.actionPerformed(e);
		assertFalse(view.isDetailsVisible());
		OkAction ok = new OkAction(view);
		assertEquals("OK", ok.getValue("ActionCommandKey"));
		ok.actionPerformed(new ActionEvent(view, 0, "OK"));
		assertTrue(new DetailsView("l", "s", "d", false).isDetailsVisible());
	}
}
