package info.dravelia.lab.pitools.socket.tools;

import info.dravelia.lab.pitools.observer.PiListened;
import info.dravelia.lab.pitools.socket.IPiSocketListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 *
 * Connexion par laquelle s'échangent des objets sérialisés. Les objets reçus
 * et la fin de la connexion sont transmis aux IPiSocketListener.
 *
 *
 */
public class PiSocket extends PiListened<IPiSocketListener> implements Runnable {

  /**
   * Socket de la connexion.
   */
  private final Socket socket;
  /**
   * Flux d'envoi, créé avant le flux de réception pour que son entête parte
   * sans attendre celle de l'autre bout.
   */
  private final ObjectOutputStream out;

  /**
   * Constructeur à partir d'un Socket déjà connecté.
   *
   * @param socket
   * @throws IOException
   */
  public PiSocket(Socket socket) throws IOException {
    super(IPiSocketListener.class);
    this.socket = socket;
    this.out = new ObjectOutputStream(socket.getOutputStream());
    // The header is flushed now because the peer's ObjectInputStream constructor blocks until it
    // arrives.
    this.out.flush();
  }

  /**
   * Réceptionner les objets jusqu'à la fin de la connexion, puis la signaler
   * une fois.
   */
  @Override
  public void run() {
    try {
      // This is built here, in the reading thread, because its constructor blocks until the peer's
      // header is read.
      ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
      // The loop only ends by exception: end of stream, closed socket, or an unknown class.
      while (true) {
        Object objetRecu = in.readObject();
        for (IPiSocketListener l : getListeners()) {
          l.objectReceived(objetRecu, this);
        }
      }
    } catch (IOException | ClassNotFoundException ex) {
      try {
        // Errors on close are ignored because the connection is ending anyway. Listeners are still
        // told once.
        socket.close();
      } catch (IOException e) {
      }
      for (IPiSocketListener l : getListeners()) {
        l.connectionClosed(this);
      }
    }
  }

  /**
   * Envoyer un objet.
   *
   * @param objectSend
   * @throws IOException
   */
  public synchronized void send(Object objectSend) throws IOException {
    // Sending is synchronized so that writes from several threads do not interleave in the stream.
    out.writeObject(objectSend);
    out.flush();
  }

  /**
   * Fermer la connexion.
   *
   * @throws IOException
   */
  public void close() throws IOException {
    socket.close();
  }
}
