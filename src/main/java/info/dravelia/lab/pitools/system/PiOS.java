/*
 * Detects the operating system from the os.name property and plays WAV files through the applet
 * audio clip API.
 */
package info.dravelia.lab.pitools.system;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PiOS {
	private final String os = System.getProperty("os.name");

    /**
     * Case-sensitive match, unlike isLinux, which lowercases first.
     */
    public boolean isWindows() {
        return this.os.contains("Windows");
    }
    public boolean isLinux() {
        String lower = this.os.toLowerCase();
        return lower.contains("linux") || lower.contains("unix");
    }
	    
    /**
     * Builds a file: URL from the absolute path; exceptions from loading or playing go to standard
     * error instead of being thrown.
     */
    public static void PlayWAV(String path) {
		try {
			File file = new File(path);

			file.exists();

			AudioClip ac = null;
			try {
				ac = Applet.newAudioClip(new URL("file:" + file.getAbsolutePath()));
			} catch (MalformedURLException ex) {
				Logger.getLogger(PiOS.class.getName()).log(Level.SEVERE, null, ex);
			}
			ac.play();
		} catch (Exception e) {
			System.err.println(e);
		}
	}
}
