/*
 * Builds a graph of NodeMap nodes keyed by increasing ids, with a cursor, the current node, under
 * which new nodes are attached. addNode and removeNode update both ends of every edge and then
 * notify listeners, and setCurrentNodeLabel fires an update, while clear resets silently. Ids are
 * not reused until clear.
 */
package info.dravelia.lab.pitools.structure.tree;

import info.dravelia.lab.pitools.observer.PiListened;
import info.dravelia.lab.pitools.observer.PiListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventListener;
import java.util.LinkedList;
import java.util.TreeMap;

public class PiTreeMap< T> extends PiListened{

    private TreeMap<Long, NodeMap> tree;
    /**
     * Id of the node that new nodes attach to; -1 means none, so the next added node gets no
     * parent.
     */
    private long currentNode;
    /**
     * Last id handed out; starting at -1 makes the first node 0.
     */
    private long idNodes;

    public PiTreeMap() {
        super(TreeListener.class);
        tree = new TreeMap<>();
        idNodes = -1;
        currentNode = -1;
    }

    /**
     * Does not move the cursor: after setCurrent(0), adding two nodes gives ids 1 and 2, and both
     * are sons of 0.
     */
    public long addNode( T label) {
        idNodes++;

        NodeMap n = new NodeMap(idNodes, label);
        if (currentNode != -1) {
            n.addParent(currentNode);
            tree.get(currentNode).addSon(idNodes);
        }
        tree.put(idNodes, n);
        fireAddNode(n);
        return idNodes;
    }

    /**
     * With rec true, the whole subtree below id is removed depth first, and each removal fires its
     * own event; with rec false, the sons stay in the map and only lose id as a parent. An unknown
     * id returns false.
     */
    public boolean removeNode(long id, boolean rec) {
        if (tree.containsKey(id)) {
            NodeMap n = tree.get(id);
            LinkedList<Long> sons = n.getSons();
            LinkedList<Long> parents = n.getParents();

            // iterate over a copy: recursive removal detaches sons from this node
            for (long son : new LinkedList<>(sons)) {
                if (rec) {
                    removeNode(son, true);
                } else {
                    tree.get(son).removeParent(id);
                }
            }

            for (long parent : parents) {
                tree.get(parent).removeSon(id);
            }
            tree.remove(id);
            // A removed current node leaves no current node, so new nodes have no parent.
            if (currentNode == id) {
                currentNode = -1;
            }
            fireRemoveNode(n);
            return true;
        } else {
            return false;
        }
    }

    public long getCurrent() {
        return currentNode;
    }

    /**
     * Ignores ids that are not in the map, so the cursor names an existing node or -1.
     */
    public void setCurrent(Long currentNode) {
        if (tree.containsKey(currentNode)) {
            this.currentNode = currentNode;
        }
    }

    public NodeMap getCurrentNode() {
        return tree.get(currentNode);
    }

    public Collection<NodeMap> getNodes() {
        return tree.values();
    }

    public void clear() {
        tree.clear();
        idNodes = -1;
        currentNode = -1;
    }

    /**
     * Requires a current node to be set.
     */
    public void setCurrentNodeLabel(T label) {
        NodeMap node = tree.get(currentNode);
        node.setLabel(label);
        fireNodeUpdated(node);
    }

    private void fireNodeUpdated(NodeMap n) {
        PiListener[] listeners = getListeners();
        for (final EventListener e : listeners) {
            TreeListener t = (TreeListener) e;
            t.nodeUpdated(n);
        }
    }

    private void fireAddNode(NodeMap n) {
        PiListener[] listeners = getListeners();
        for (final EventListener e : listeners) {
            TreeListener t = (TreeListener) e;
            t.nodeAdded(n);
        }
    }

    private void fireRemoveNode(NodeMap n) {
        PiListener[] listeners = getListeners();
        for (final EventListener e : listeners) {
            TreeListener t = (TreeListener) e;
            t.nodeRemoved(n);
        }
    }

    public ArrayList<NodeMap> getLeaves() {
        Collection<NodeMap> nodes = getNodes();
        ArrayList<NodeMap> leaves = new ArrayList<>();
        for (NodeMap node : nodes) {
            if (node.getSons().isEmpty()) {
                leaves.add(node);
            }
        }
        return leaves;
    }

    /**
     * Moves the cursor to the lowest id still present; TreeMap.firstKey throws
     * NoSuchElementException on an empty map.
     */
    public void root() {
        currentNode = tree.firstKey();
    }

}
