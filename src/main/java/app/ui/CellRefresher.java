package app.ui;

/**
 * Runnable adapter: each run calls refresh on the owner once.
 */
class CellRefresher implements Runnable {
    private final RefreshOwner owner;

    CellRefresher(RefreshOwner owner) {
        this.owner = owner;
    }

    public void run() {
        owner.refresh();
    }
}
