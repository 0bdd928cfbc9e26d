/*
 * Stores one node of an id-based graph: a numeric id, a label of any type, and the ids of its sons
 * and parents, each kept in insertion order. Edges are only ids, so the caller keeps both ends
 * consistent, as PiTreeMap does by pairing addSon with addParent.
 */
package info.dravelia.lab.pitools.structure.tree;

import java.util.LinkedList;

public class NodeMap < T > {
    private long id;
    private T label;
    private LinkedList<Long> idSons;
    private LinkedList<Long> idParents;

    public NodeMap(long id , T label) {
        this.id = id ;
        this.label = label ;

        idParents = new LinkedList<Long>();
        idSons = new LinkedList<Long>();
    }

    /**
     * Appends the id unless it is already listed; false means a duplicate, and the list stays
     * unchanged.
     */
    public boolean addSon( long id ) {
        if (idSons.contains(id)) {
            return false;
        } else {
            idSons.addLast(id);
            return true;
        }
    }

    public boolean addParent(long id) {
        if (idParents.contains(id)) {
            return false;
        } else {
            idParents.addLast(id);
            return true;
        }
    }

    public boolean removeSon( long id ) {
        if (!idSons.contains(id)) {
            return false;
        } else {
            // The long is boxed to a Long, so remove matches by value, not by index.
            idSons.remove(id);
            return true;
        }
    }

    public boolean removeParent(long id) {
        if (!idParents.contains(id)) {
            return false;
        } else {
            idParents.remove(id);
            return true;
        }
    }

    public LinkedList<Long> getSons() {
        return idSons;
    }

    public LinkedList<Long> getParents() {
        return idParents;
    }

    public T getLabel(){
        return label ;
    }

    public long getId(){
        return id;
    }

    public void setLabel(T label){
        this.label = label ;
    }
    
    
    
}
