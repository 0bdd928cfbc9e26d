/*
 * Abstract base that holds the root node for trees of splitable labels.
 */
package info.dravelia.lab.pitools.structure.tree;

public abstract class PiTree<T extends Splitable>{
    protected PiNode<T> root;
    
    public PiNode<T> getRoot(){
        return root;
    }
            
}
