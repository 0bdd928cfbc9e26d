package info.dravelia.lab.pitools.structure.tree;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names that match the regex as a whole, since String.matches needs a full match.
 */
public class PiFilter implements FilenameFilter{
	private String sRegex;
	
	public PiFilter(String sMasque){
		this.sRegex = sMasque;
	}
        
        /**
         * Accepts the names that end in a dot and the given extension pattern.
         */
        public void extension(String ext){
            sRegex = ".*\\." + ext;
        }
	
	@Override
	public boolean accept(File sRepAFiltrer, String sNomFic) {
		return sNomFic.matches(sRegex);
	}
}
