/*
 * Prints prompts and reads whole lines from standard input.
 */
package info.dravelia.lab.pitools.system;

import java.util.Scanner;

public class PiConsole {

    private final Scanner sc = new Scanner(System.in);

    public String ask(String message) {
        System.out.println(message);
        return sc.nextLine();
    }

    /**
     * Blocks and prompts again until an entered line contains expression, ignoring case; "EXIT
     * now" matches "exit".
     */
    public void waitExit(String expression) {
        String str = "";
        while (!str.toLowerCase().contains(expression.toLowerCase())) {
            System.out.println("Exit(" + expression.toLowerCase() + "):");
            str = sc.nextLine();
        }
    }
}
