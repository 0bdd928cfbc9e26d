package info.dravelia.lab.pitools.socket.tools;

import info.dravelia.lab.pitools.observer.PiListened;
import info.dravelia.lab.pitools.socket.IClientsManagerListener;
import info.dravelia.lab.pitools.socket.IPiSocketListener;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Accepte les clients d'un ServerSocket et transmet leurs évenements aux
 * IClientsManagerListener.
 *
 *
 */
public class ClientsManager extends PiListened<IClientsManagerListener> implements Runnable, IPiSocketListener {

  /**
   * ServerSocket sur lequel arrivent les clients.
   */
  private ServerSocket socketserver;
  /**
   * Connexions des clients.
   */
  private final List<PiSocket> clientsSocket = new CopyOnWriteArrayList<PiSocket>();
  /**
   * Accepter ou non de nouveaux clients.
   */
  private volatile boolean open = true;
  /**
   * Etat du gestionnaire.
   */
  private volatile boolean running;
  /**
   * Dernier objet reçu.
   */
  private Object lastReceived;

  /**
   * Constructeur par défaut.
   */
  public ClientsManager() {
    super(IClientsManagerListener.class);
  }

  /**
   * Accepter les clients jusqu'à l'arrêt ou la fermeture du ServerSocket.
   */
  @Override
  public void run() {
    // The field is read once, so the loop keeps this socket even if setSocketserver is called
    // later. It must be set before run starts.
    ServerSocket server = this.socketserver;
    running = true;
    while (running && !server.isClosed()) {
      try {
        Socket client = server.accept();
        // When closed to new clients, a connection is still accepted and then closed at once, so
        // the client sees its connection end.
        if (!open) {
          client.close();
          continue;
        }
        PiSocket soc = new PiSocket(client);
        // The manager listens before the reading thread starts, so no received object or close
        // event is missed.
        soc.addListener(this);
        // The socket is in the list before its thread runs, so an early connectionClosed can find
        // and remove it.
        clientsSocket.add(soc);
        new Thread(soc).start();
        for (IClientsManagerListener l : getListeners()) {
          l.newClient(client);
        }
      } catch (IOException ex) {
        // Closing the ServerSocket from another thread makes accept throw. That expected case is
        // not logged.
        if (!server.isClosed()) {
          Logger.getLogger(ClientsManager.class.getName()).log(Level.SEVERE, null, ex);
        }
      }
    }
  }

  /**
   * Fermer les connexions des clients et signaler la fin.
   */
  public void stop() {
    // The ServerSocket is left open here. The accept loop only notices the flag after its next
    // accept returns.
    running = false;
    // Iteration runs on a snapshot, so connectionClosed removing sockets during the loop does not
    // disturb it.
    for (PiSocket soc : clientsSocket) {
      try {
        soc.close();
      } catch (IOException ex) {
        Logger.getLogger(ClientsManager.class.getName()).log(Level.SEVERE, null, ex);
      }
    }
    for (IClientsManagerListener l : getListeners()) {
      l.end();
    }
  }

  @Override
  public void objectReceived(Object objetRecu, PiSocket soc) {
    this.lastReceived = objetRecu;
    for (IClientsManagerListener l : getListeners()) {
      l.objectReceived(objetRecu, soc);
    }
  }

  @Override
  public void connectionClosed(PiSocket soc) {
    clientsSocket.remove(soc);
    for (IClientsManagerListener l : getListeners()) {
      l.connectionClosed(soc);
    }
  }

  @Override
  public Object getLastReceived() {
    return lastReceived;
  }

  /**
   * Obtenir les connexions des clients.
   *
   * @return
   */
  public List<PiSocket> getClientsSocket() {
    // The live list is returned, not a copy.
    return clientsSocket;
  }

  /**
   * Affecter le ServerSocket.
   *
   * @param socketserver
   */
  public void setSocketserver(ServerSocket socketserver) {
    this.socketserver = socketserver;
  }

  /**
   * Accepter ou non de nouveaux clients.
   *
   * @param open
   */
  public void setOpen(boolean open) {
    this.open = open;
  }
}
