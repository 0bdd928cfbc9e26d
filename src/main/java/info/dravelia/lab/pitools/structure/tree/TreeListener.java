/*
 * Callbacks that PiTreeMap fires after a node is added, removed or relabeled.
 */
package info.dravelia.lab.pitools.structure.tree;

import info.dravelia.lab.pitools.observer.PiListener;

public interface TreeListener extends PiListener {

    public void nodeRemoved(NodeMap n);

    public void nodeAdded(NodeMap n);
    
    public void nodeUpdated(NodeMap n);
}
