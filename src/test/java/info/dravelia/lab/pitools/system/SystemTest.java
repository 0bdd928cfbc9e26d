/*
 * Tests the console, date, log, OS, progress bar and benchmark helpers. Before each test standard
 * output and error both write into one buffer and the default time zone is UTC; afterwards stdin,
 * both streams, the zone and os.name are put back, since tests replace these process-wide values.
 */
package info.dravelia.lab.pitools.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SystemTest {

    /**
     * JUnit makes a new instance per test, so these fields hold the originals before capture
     * changes them.
     */
    private final InputStream in = System.in;
    private final PrintStream out = System.out;
    private final PrintStream err = System.err;
    private final TimeZone zone = TimeZone.getDefault();
    private final String os = System.getProperty("os.name");
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Before
    public void capture() {
        System.setOut(new PrintStream(buffer, true));
        System.setErr(new PrintStream(buffer, true));
        // UTC keeps the epoch-based date strings below fixed.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        System.setIn(in);
        System.setOut(out);
        System.setErr(err);
        TimeZone.setDefault(zone);
        System.setProperty("os.name", os);
    }

    @Test
    public void consoleAsksAndWaitsForTheExitWord() {
        // ask takes yes; waitExit is then expected to prompt for no and again for EXIT now, which
        // ends the wait, hence two prompts.
        System.setIn(new ByteArrayInputStream("yes\nno\nEXIT now\n".getBytes()));
        PiConsole console = new PiConsole();
        assertEquals("yes", console.ask("ok?"));
        console.waitExit("Exit");
        assertEquals(2, buffer.toString().split("Exit\\(exit\\):").length - 1);
    }

    @Test
    public void dateAddsFormatsParsesAndCompares() throws Exception {
        PiDate date = new PiDate(0);
        date.addTimeDay(1);
        date.addTimeHours(1);
        date.addTimeMin(1);
        date.addTimeSec(1);
        // One day, hour, minute and second: 86400000 + 3600000 + 60000 + 1000 = 90061000 ms.
        assertEquals(90061000L, date.getTime());
        assertEquals("1970-01", date.toString(PiDate.Time.MONTH));
        assertEquals("1970-01-02_01:01", date.toString(PiDate.Time.MINUTE));
        assertEquals("1970-01-02_01:01:01", date.toString(PiDate.Time.SECOND));
        // getDateTime is expected one hour ahead of the toString forms under the UTC default.
        assertEquals("1970-01-02T02:01:01", date.getDateTime());
        // 3723004 is 3600000 + 120000 + 3000 + 4; for 120000 zero seconds are left out but
        // milliseconds are kept.
        assertEquals("1h, 2m, 3s, 4ms", PiDate.getTime2String(3723004));
        assertEquals("2m, 0ms", PiDate.getTime2String(120000));

        PiDate parsed = new PiDate();
        parsed.parse("2020-05-17");
        assertEquals("2020-05-17_00:00:00", parsed.toString());
        assertTrue(date.before(parsed));
        assertFalse(parsed.before(date));
        // 1000 and 1999 fall in the same second and are expected equal with equal hashes, while
        // 2000 is not equal.
        assertEquals(new PiDate(1000), new PiDate(1999));
        assertEquals(new PiDate(1000).hashCode(), new PiDate(1999).hashCode());
        assertFalse(new PiDate(1000).equals(new PiDate(2000)));
    }

    @Test
    public void logPrintsEachHundredthOnly() {
        PiLog log = new PiLog();
        assertEquals("33%", log.getProcess(1, 3));
        // 3 of 300 is exactly 1%, 4 of 300 falls between hundredths and 0 of 50 is expected to
        // print nothing, so only p1% appears.
        log.printProcess("p", 3, 300);
        log.printProcess("q", 4, 300);
        log.printProcess("r", 0, 50);
        assertEquals("p1%", buffer.toString().trim());
    }

    @Test
    public void osIsReadFromItsName() {
        // The property is set before each new PiOS is created.
        System.setProperty("os.name", "Windows 10");
        assertTrue(new PiOS().isWindows());
        assertFalse(new PiOS().isLinux());
        System.setProperty("os.name", "Linux");
        assertTrue(new PiOS().isLinux());
    }

    @Test
    public void progressBarDrawsOnErrorStream() {
        // step and then stepTo(10) reach the total of 10, so job 100% is expected in the captured
        // error output.
        PiProgressBar bar = new PiProgressBar("job", 10);
        bar.start();
        bar.step();
        bar.stepTo(10);
        bar.stop();
        assertTrue(buffer.toString(), buffer.toString().contains("job 100%"));
    }

    @Test
    public void benchmarkTimesASleep() throws Exception {
        Benchmark ben = new Benchmark();
        ben.go();
        // The sleep sets a 50 ms floor; the 5 second ceiling only rejects an absurd reading.
        Thread.sleep(50);
        ben.stop();
        assertTrue(ben.getValue() >= 50 && ben.getValue() < 5000);
        assertEquals(PiDate.getTime2String(ben.getValue()), ben.showValue());
    }
}
