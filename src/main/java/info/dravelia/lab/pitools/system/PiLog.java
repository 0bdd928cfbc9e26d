/*
 * Prefixes messages with the current time and prints them to standard output or error, including
 * throttled percentage progress lines.
 */
package info.dravelia.lab.pitools.system;

public class PiLog {

    private PiDate date;

    public PiLog() {
        date = new PiDate();
    }

    public void print(String log) {
        System.out.println(buildLog(log));
    }

    protected String buildLog(String log) {
        return date.today() + " -> " + log;
    }

    public void printError(String message) {
        System.err.println(buildLog(message));
    }

    public void printProcess(int step, int total) {
        printProcess(buildLog(""), step, total);
    }
    
    /**
     * Prints only when step is a multiple of total/100: a total of 250 prints every 2 steps, and
     * totals under 100 give mod 0, so nothing prints.
     */
    public void printProcess(String preString, int step, int total) {
        String res = getProcess(step, total);
        int mod = total / 100;
        if (mod > 0 && step % mod == 0) {
            System.out.println(preString + res);
        }
    }

    public String getProcess(double step, double total) {
        int progression = (int) ((step / total) * 100);
        return progression + "%";
    }
}
