/*
 * Measures elapsed wall-clock milliseconds from go() to stop(); getValue is only meaningful once
 * both were called, and showValue formats it through PiDate.
 */
package info.dravelia.lab.pitools.system;

/**
 * Stopwatch in milliseconds, from go() to stop().
 */
public class Benchmark {
    private long start;
    private long end;

    public void go() {
        start = System.currentTimeMillis();
    }

    public void stop() {
        end = System.currentTimeMillis();
    }

    public long getValue() {
        return end - start;
    }

    public String showValue() {
        return PiDate.getTime2String(getValue());
    }
}
