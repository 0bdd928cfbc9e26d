/*
 * Exercises PiTreeMap id allocation, the current node, removal with and without sons, and the
 * listener events this fires, then PiFilter matching on files in a temporary folder.
 */
package info.dravelia.lab.pitools.structure.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TreeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Collects node ids in iteration order so they compare as a plain list.
     */
    private static List<Long> ids(Iterable<NodeMap> nodes) {
        List<Long> ids = new ArrayList<>();
        for (NodeMap n : nodes) {
            ids.add(n.getId());
        }
        return ids;
    }

    @Test
    public void treeMapAddsUnderCurrentRemovesAndTellsListeners() {
        final List<String> events = new ArrayList<>();
        PiTreeMap<String> tree = new PiTreeMap<>();
        tree.addListener(new TreeListener() {
            public void nodeRemoved(NodeMap n) {
                events.add("-" + n.getLabel());
            }

            public void nodeAdded(NodeMap n) {
                events.add("+" + n.getLabel());
            }

            public void nodeUpdated(NodeMap n) {
                events.add("=" + n.getLabel());
            }
        });
        // Ids start at 0 and new nodes go under the current one: a is 0, b 1 and c 2 under a, then
        // d 3 under b.
        tree.setCurrent(tree.addNode("a"));
        long b = tree.addNode("b");
        tree.addNode("c");
        tree.setCurrent(b);
        long d = tree.addNode("d");
        // An unknown id leaves the current node unchanged.
        tree.setCurrent(99L);
        assertEquals(b, tree.getCurrent());
        assertEquals(Arrays.asList(d), tree.getCurrentNode().getSons());
        tree.setCurrentNodeLabel("B");
        assertEquals(Arrays.asList(2L, 3L), ids(tree.getLeaves()));

        // Removing b without its sons leaves d parentless; removing a with sons deletes c then a,
        // and a second removal of 0 reports false.
        assertTrue(tree.removeNode(b, false));
        tree.setCurrent(d);
        assertTrue(tree.getCurrentNode().getParents().isEmpty());
        assertTrue(tree.removeNode(0, true));
        assertFalse(tree.removeNode(0, true));
        assertEquals(Arrays.asList(d), ids(tree.getNodes()));
        // root is expected to select d, the only node left.
        tree.root();
        assertEquals(d, tree.getCurrent());
        assertEquals(Arrays.asList("+a", "+b", "+c", "+d", "=B", "-B", "-c", "-a"), events);
        assertTrue(tree.removeNode(d, false));
        // Removing the current node leaves current at -1, and ids are not reused: the next node
        // gets 4.
        assertEquals(-1, tree.getCurrent());
        assertEquals(4, tree.addNode("e"));
    }

    @Test
    public void filterTakesItsPatternThenTheExtension() throws Exception {
        for (String name : new String[]{"a.png", "b.jpg", "c.jpeg", "d.txt", "png"}) {
            folder.newFile(name);
        }
        File dir = folder.getRoot();
        // The constructor pattern matches whole names; extension then matches only the part after
        // the dot, so the file named png is not listed.
        PiFilter filter = new PiFilter(".*\\.txt");
        assertEquals(Arrays.asList("d.txt"), Arrays.asList(dir.list(filter)));
        filter.extension("png");
        assertEquals(Arrays.asList("a.png"), Arrays.asList(dir.list(filter)));
        filter.extension("jp.?g");
        String[] jpegs = dir.list(filter);
        // File.list gives no guaranteed order, hence the sort.
        Arrays.sort(jpegs);
        assertEquals(Arrays.asList("b.jpg", "c.jpeg"), Arrays.asList(jpegs));
    }
}
