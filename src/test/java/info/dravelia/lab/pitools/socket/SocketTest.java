/*
 * Runs a real PiServer and real PiClients over loopback to check start on a taken port, echo of
 * objects, client counting, restart, refusal of extra clients and stop. Both subclasses put what
 * their listener callbacks get into blocking queues, and the test polls these with timeouts or
 * spins in waitFor because delivery happens on other threads.
 */
package info.dravelia.lab.pitools.socket;

import info.dravelia.lab.pitools.socket.tools.PiSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;

public class SocketTest {

  static class Server extends PiServer {

    final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

    Server() {
      // Port 0 lets the system choose a free port, read back through getSersoc.
      super(0);
    }

    @Override
    public void objectReceived(Object objetRecu, PiSocket soc) {
      received.add(objetRecu);
      try {
        // Each object is echoed back prefixed with re:, and a send failure is queued so it shows
        // up where the test polls.
        soc.send("re:" + objetRecu);
      } catch (IOException ex) {
        received.add(ex);
      }
    }

    @Override
    public void connectionClosed(PiSocket soc) {
    }

    @Override
    public void newClient(Socket client) {
    }
  }

  static class Client extends PiClient {

    final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

    Client(int port) throws IOException {
      super("127.0.0.1", port);
      open();
    }

    @Override
    public void objectReceived(Object objetRecu, PiSocket soc) {
      received.add(objetRecu);
    }

    @Override
    public void connectionClosed(PiSocket soc) {
      received.add("closed");
    }

    @Override
    public Object getLastReceived() {
      return null;
    }
  }

  /**
   * Checks every 10 ms and fails the test after 5 seconds if the condition never holds.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(10);
    }
  }

  @Test
  public void serverCountsAnswersRestartsAndRefusesClients() throws Exception {
    final Server server = new Server();
    assertTrue(server.start());
    Server other = new Server();
    other.setPort(server.getSersoc().getLocalPort());
    // A second server on the first one's port is expected to fail to start, then succeed on port
    // 0.
    assertFalse(other.start());
    other.setPort(0);
    assertTrue(other.start());
    assertTrue(other.stop());
    Client c1 = new Client(server.getSersoc().getLocalPort());
    Client c2 = new Client(server.getSersoc().getLocalPort());
    waitFor(() -> server.clientsCount() == 2);

    c1.send("hello");
    assertEquals("hello", server.received.poll(5, TimeUnit.SECONDS));
    assertEquals("hello", server.getLastReceived());
    assertEquals("re:hello", c1.received.poll(5, TimeUnit.SECONDS));

    c2.close();
    waitFor(() -> server.clientsCount() == 1);

    // restart is expected to close connected clients, so c1 sees closed, and still to accept new
    // clients on the same port.
    server.restart();
    assertEquals("closed", c1.received.poll(5, TimeUnit.SECONDS));
    waitFor(() -> server.clientsCount() == 0);
    Client c3 = new Client(server.getSersoc().getLocalPort());
    waitFor(() -> server.clientsCount() == 1);

    // After notMoreOneClient a new connection is expected to be closed at once, so c4 gets closed
    // and the count stays 1.
    server.notMoreOneClient();
    Client c4 = new Client(server.getSersoc().getLocalPort());
    assertEquals("closed", c4.received.poll(5, TimeUnit.SECONDS));
    assertEquals(1, server.clientsCount());

    assertTrue(server.stop());
    assertTrue(server.getSersoc().isClosed());
    assertEquals("closed", c3.received.poll(5, TimeUnit.SECONDS));
  }
}
