/*
 * Combines two objects into one hash key whose hash is cached by set.
 */
package app.util;

public class PairKey {
	Object first;
	Object second;
	int hash;
	
	PairKey() {
		
	}
	
	public PairKey(Object first, Object second) {
		set(first, second);
	}
	
	void set(Object first, Object second) {
		this.first = first;
		this.second = second;

		// Both parts must be non-null; the first hash is halved before adding.
		this.hash = (this.first.hashCode() >> 1) + this.second.hashCode();
	}
	
	public boolean equals(Object o) {
		PairKey rhs = (PairKey) o;
		return rhs.first.equals(first) && rhs.second.equals(second);
	}
	
	public int hashCode() {
		return hash;
	}
}
