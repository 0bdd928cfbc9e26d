/*
 * Labels that can split themselves into a raw list of parts.
 */
package info.dravelia.lab.pitools.structure.tree;

import java.util.ArrayList;

public interface Splitable {
	public ArrayList split();
}
