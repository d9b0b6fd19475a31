/*
 * Checks how GraphMLSerializer writes and reads grouping. It covers group and folder nodes marked
 * by a folder type attribute, parent–child nesting, and the inner graph held by a folder node. The
 * grouping state is restored only when the target ViewGraph already has a GroupingManager. Reading
 * the same document into a plain graph gives flat nodes. The last test calls the serializer's
 * registration hooks directly to check which writers and value readers they add.
 */
package graphml.realizer.io;

import static graphml.realizer.io.GraphMLSerializerTest.describe;
import static graphml.realizer.io.GraphMLSerializerTest.edge;
import static graphml.realizer.io.GraphMLSerializerTest.node;
import static graphml.realizer.io.GraphMLSerializerTest.read;
import static graphml.realizer.io.GraphMLSerializerTest.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graphml.realizer.input.ReadRegistry;
import graphml.realizer.output.WriteRegistry;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.edit.ViewGraph;
import app.graph.edit.NodeRealizer;
import app.graph.edit.PolylineConnector;
import app.render.font.GroupingManager;
import graphml.realizer.input.ReadContext;
import graphml.realizer.output.RegistrationContext;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

/** The folder type of a grouped view graph, and the registrations of GraphMLSerializer. */
class GroupingTest {
  @Test
  void groupsAndFoldersRoundTrip() throws IOException {
    ViewGraph g = new ViewGraph();
    GroupingManager store = new GroupingManager(g);
    Node group = g.createNode();
    Node child = g.createNode();
    Node folder = g.createNode();
    store.setGroupNode(group);
    // adoptNodes makes child a member of group, and setFolderNode pairs folder with its own empty
    // inner graph.
    store.adoptNodes(new NodeList(child), group);
    store.setFolderNode(folder, new ViewGraph());
    g.createEdge(child, folder);
    String xml = write(g);
    assertTrue(xml.contains("yfiles.foldertype=\"group\"") && xml.contains("yfiles.foldertype=\"folder\""), xml);

    ViewGraph back = new ViewGraph();
    // The manager is created before reading, and the read fills it with the group, parent and
    // folder state.
    GroupingManager backStore = new GroupingManager(back);
    new GraphMLSerializer().read(back, new ByteArrayInputStream(xml.getBytes("UTF-8")));
    // Nodes come back in the written order group, child, folder, which these cursor steps rely on.
    NodeCursor c = back.nodes();
    Node group2 = c.node();
    c.next();
    Node child2 = c.node();
    c.next();
    assertTrue(backStore.isGroupNode(group2));
    assertSame(group2, backStore.getParentNode(child2));
    assertTrue(backStore.isFolderNode(c.node()));
    assertEquals(1, back.edgeCount());
    // A graph without a GroupingManager is written flat, without folder types.
    assertEquals(3, read(xml).nodeCount());
  }

  @Test
  void folderContentsRoundTrip() throws IOException {
    ViewGraph g = new ViewGraph();
    ViewGraph inner = new ViewGraph();
    new GroupingManager(g).setFolderNode(g.createNode(), inner);
    // The two labeled nodes and their edge go into the inner graph, not into g.
    edge(inner, node(inner, new NodeRealizer(), 5, "a"), node(inner, new NodeRealizer(), 9, "b"), new PolylineConnector(), "e");
    ViewGraph back = new ViewGraph();
    GroupingManager backStore = new GroupingManager(back);
    new GraphMLSerializer().read(back, new ByteArrayInputStream(write(g).getBytes("UTF-8")));
    // Only the folder node appears at top level. The inner graph's content is read into the
    // folder's inner graph, not into back.
    assertEquals(1, back.nodeCount() + back.edgeCount());
    assertTrue(backStore.isFolderNode(back.nodes().node()));
    assertEquals(describe(inner), describe(backStore.getInnerGraph(back.nodes().node())));
  }

  @Test
  void registrations() throws Exception {
    GraphMLSerializer s = new GraphMLSerializer();
    ViewGraph g = new ViewGraph();
    WriteRegistry out = new WriteRegistry();
    RegistrationContext keys = new RegistrationContext(out);
    new NodeRegistrar(s).register(keys);
    // Before registerOutputLookups has run, the NodeRegistrar adds no writers.
    assertEquals(0, keys.writers().size());
    s.registerOutputLookups(g, out);
    new NodeRegistrar(s).register(keys);
    new DetailsViewRegistration(s).register(keys);
    // Once lookups are registered, the two registrars record the scopes NODE and ELEMENT.
    assertEquals("[NODE, ELEMENT]", keys.scopes().toString());

    ReadRegistry in = new ReadRegistry();
    s.registerInputLookups(g, in);
    s.registerValueReaders(g, in);
    DomValueHandler values = (DomValueHandler) in.find(DomValueHandler.class);
    // A primitive Int32 element is stored as the value for key "p".
    values.deserializeNode("p", RealizerFallbackTest.parse(
        "<Int32 xmlns='http://www.yworks.com/xml/yfiles-common/markup/primitives/2.0'>5</Int32>"));
    ReadContext rc = new ReadContext(g, in.handlers(), in);
    assertEquals(5, values.deserialize("p", null, Integer.class, rc));
    // The stored value is handed out once. A second deserialize for "p" returns null.
    assertNull(values.deserialize("p", null, Integer.class, rc));
  }
}
