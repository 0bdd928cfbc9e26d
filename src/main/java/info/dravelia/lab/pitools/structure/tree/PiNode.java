package info.dravelia.lab.pitools.structure.tree;

import java.util.LinkedList;

/**
 * Node of a PiTree that holds its sons by reference.
 */
public class PiNode<T extends Splitable> {
    private T label;
    private LinkedList<PiNode<T>> sons;

    public PiNode(T label) {
        this.label = label;
        // Each node starts with its own empty list of sons.
        sons = new LinkedList<PiNode<T>>();
    }

    public T getLabel() {
        return label;
    }

    /**
     * The live list is returned, so callers add and remove sons through it.
     */
    public LinkedList<PiNode<T>> getSons() {
        return sons;
    }
}
