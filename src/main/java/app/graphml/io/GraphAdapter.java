package app.graphml.io;

import o.V.n.o.K;
import o.d.d.S;
import o.n.t;
import o.n.y;

public class GraphAdapter implements K {
    private final S wrapped;

    public GraphAdapter(S wrapped) {
        this.wrapped = wrapped;
    }

    public boolean n_4(o.V.n.o.h ctx, t ignored) {
        // Returns the inverse of the wrapped n_9.
        return !wrapped.n_9(ignored);
    }

    public o.n.U n_5(o.V.n.o.h ctx, t ignored) {
        return new o.n.U(wrapped.o(ignored));
    }

    public t n(o.V.n.o.h ctx) {
        return null;
    }

    public t n_6(o.V.n.o.h ctx, t d) {
        return wrapped.n_6(d);
    }

    public t n(o.V.n.o.h ctx, t d1, t d2) {
        return wrapped.o(d1, d2);
    }

    public o.n.P n(o.V.n.o.h ctx, y graph) {
        // With fewer than three entries in o_4(), the P is built from graph.n_20(). Otherwise an
        // empty P is returned.
        if (ctx.o_4().size() < 3) {
            return new o.n.P(graph.n_20());
        }
        return new o.n.P();
    }

    public y n(o.V.n.o.h ctx, t ignored) {
        return ctx.o();
    }

    public t n(o.V.n.o.h ctx, o.n.K e) {
        return e.o_4();
    }

    public t o(o.V.n.o.h ctx, o.n.K e) {
        return e.n_6();
    }

    /**
     * Returns null when S.o rejects the graph, and then GraphmlFactory registers no key factory.
     */
    public static GraphAdapter create(y graph) {
        if (S.o(graph)) {
            return new GraphAdapter(new S(graph));
        }
        return null;
    }
}
