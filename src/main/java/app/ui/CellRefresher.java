/*
 * A Runnable that, each time it runs, calls refresh on the owner given at construction.
 */
package app.ui;

public class CellRefresher implements Runnable {
    private final RefreshOwner owner;

    public CellRefresher(RefreshOwner owner) {
        this.owner = owner;
    }

    public void run() {
        owner.refresh();
    }
}
