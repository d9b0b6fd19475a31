package app.base;

/**
 * A cell of a doubly linked list: one element and its neighbour cells.
 */
public class ListCell {
	private final Object element;
	private ListCell prev;
	private ListCell next;

	public ListCell(Object element) {
		this.element = element;
	}

	public Object getElement() {
		return element;
	}

	public Object value() {
		return element;
	}

	public ListCell next() {
		return next;
	}

	public ListCell prev() {
		return prev;
	}

	public void setNext(ListCell next) {
		this.next = next;
	}

	public void setPrev(ListCell prev) {
		this.prev = prev;
	}
}
