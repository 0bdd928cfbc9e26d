/*
 * Turns chess move text in PGN form into a tree of move labels. read() normalizes the text into a
 * token list, and build() walks those tokens: each move is added under the current node, "(" opens
 * a side branch, ")" returns to where the branch began, and text in braces is appended to the
 * current node's label.
 */
package info.dravelia.lab.pitools.parenthesis;

import info.dravelia.lab.pitools.structure.tree.PiTreeMap;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PgnReader {

    /**
     * PGN à traiter
     */
    private String pgn;
    /**
     * Modèle résultant
     */
    private PiTreeMap<String> tree;

    /**
     * Constructeur par défaut
     *
     * @param pgn
     */
    public PgnReader(String pgn) {
        this.tree = new PiTreeMap<String>();
        this.pgn = pgn;
    }

    /**
     * Constructeur à partir d'un PGN et d'un Modèle prédéfini
     *
     * @param pgn
     * @param tree
     */
    public PgnReader(String pgn, PiTreeMap tree) {
        // The given tree is used as is, so build() clears whatever the caller already put in it.
        this.tree = tree;
        this.pgn = pgn;
    }

    public List<String> read() {
        List<String> words = new ArrayList<String>();
        // Drops move numbers: "3... Bb4" loses "3..." and "4.exd5" becomes " exd5", while a result
        // such as "1-0" has no dot and stays.
        pgn = pgn.replaceAll("\\d+[\\s]?[\\.]+", " ");
        pgn = pgn.replaceAll("\\(", " ( ");
        pgn = pgn.replaceAll("\\)", " ) ");
        // Splitting on single whitespace leaves empty strings between doubled spaces or line
        // breaks, which the loop skips.
        String[] split = pgn.split("\\s");
        for (String string : split) {
            if (!string.isEmpty()) {
                words.add(string);
            }
        }
        return words;
    }

    public PiTreeMap build() {
        tree.clear();
        boolean commentMode = false;
        // Stack of current-node ids saved at each "(", so nested variations unwind in order.
        LinkedList<Long> memory = new LinkedList<Long>();
        List<String> words = read();
        for (String word : words) {
            // This check runs before the branches below, so the word holding "{" is appended to
            // the label too, and parentheses inside a comment neither open nor close branches.
            if (!commentMode) {
                commentMode = word.contains("{");
            }
            if (commentMode) {
                tree.setCurrentNodeLabel(tree.getCurrentNode().getLabel() + " " + word);
                commentMode = !word.contains("}");
            } else if (word.contains("(")) {
                // A variation replaces the last move, so the branch starts from the first parent
                // of the current node.
                memory.push(tree.getCurrent());
                LinkedList<Long> parents = tree.getCurrentNode().getParents();
                long first = parents.getFirst();
                tree.setCurrent(first);
            } else if (word.contains(")")) {
                tree.setCurrent(memory.pop());
            } else {
                tree.setCurrent(tree.addNode(word));
            }
        }
        return tree;
    }
}
