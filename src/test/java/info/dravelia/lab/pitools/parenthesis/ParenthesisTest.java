/*
 * Tests group extraction with Parenthesis and the PGN reader, which strips move numbers, splits
 * parentheses into tokens and builds a tree where variations become sibling nodes.
 */
package info.dravelia.lab.pitools.parenthesis;

import info.dravelia.lab.pitools.structure.tree.NodeMap;
import info.dravelia.lab.pitools.structure.tree.PiTreeMap;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ParenthesisTest {

    @Test
    public void getDataOpensEachGroupFromTheLast() {
        assertEquals(Arrays.asList("c", "b"), new Parenthesis("(b) (c)").getData());
        // The innermost group comes first, removing it leaves two spaces in "a  c", and the outer
        // text x comes last.
        assertEquals(Arrays.asList("b", "a  c", "x"), new Parenthesis("x (a (b) c)").getData());
    }

    @Test
    public void readDropsMoveNumbersAndSplitsParentheses() {
        assertEquals(Arrays.asList("e4", "e5", "Nf3", "(", "f4", ")", "Nc6"),
                new PgnReader("1. e4 e5 2.Nf3 (2. f4) 2...Nc6").read());
    }

    @Test
    public void buildMakesVariationsSiblingsAndCommentsJoinTheMove() {
        // Ids follow move order: e4 0, e5 1, Nf3 2, f4 3, exf4 4, d5 5, Nc6 6, so f4 is a sibling
        // of Nf3 under e5, d5 a sibling of exf4 under f4, and Nc6 follows Nf3.
        PiTreeMap tree = new PgnReader("1. e4 e5 {open} 2. Nf3 (2. f4 exf4 (2... d5)) Nc6").build();
        Map<Long, NodeMap> nodes = new HashMap<>();
        for (Object o : tree.getNodes()) {
            NodeMap n = (NodeMap) o;
            nodes.put(n.getId(), n);
        }
        assertEquals(7, nodes.size());
        assertEquals("e5 {open}", nodes.get(1L).getLabel());
        assertEquals(Arrays.asList(2L, 3L), nodes.get(1L).getSons());
        assertEquals("exf4", nodes.get(4L).getLabel());
        assertEquals(Arrays.asList(4L, 5L), nodes.get(3L).getSons());
        assertEquals("Nc6", nodes.get(6L).getLabel());
        assertEquals(Arrays.asList(2L), nodes.get(6L).getParents());
    }
}
