/*
 * Captures the usable screen area once, at construction, from the local graphics environment.
 */
package info.dravelia.lab.pitools.system;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

public class PiScreen {
    private final  double height, width;

    public PiScreen(){
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Maximum window bounds leave out areas such as taskbars; in a headless environment this
        // call throws HeadlessException.
        Rectangle maximumWindowBounds = ge.getMaximumWindowBounds();
        this.height = maximumWindowBounds.getHeight();
        this.width  = maximumWindowBounds.getWidth();
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
    
}
