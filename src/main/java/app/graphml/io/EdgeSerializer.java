package app.graphml.io;

import java.util.Collection;

import o.V.n.o.A;
import o.d.nt;
import o.d.ol;
import o.n.K;

public class EdgeSerializer extends o.V.n.o.d {

    public Collection n_4() {
        Collection attrs = super.n_4();
        // Adds yfiles.type="edgegraphics" to the element, which is the value EdgeGraphicsReader
        // checks for when reading.
        attrs.add(new A("yfiles.type", null, "edgegraphics"));
        return attrs;
    }

    protected void n_10(o.V.n.o.h ctx, Object data) throws o.V.n.o.U {
        // Data that is not an nt is written as nothing.
        if (data instanceof nt) {
            ctx.n(data);
        }
    }

    protected Object n(o.V.n.o.h ctx, Object edge) {
        return ((ol) ctx.o()).n_11((K) edge);
    }
}
