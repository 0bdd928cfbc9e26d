package info.dravelia.lab.pitools.socket;

import info.dravelia.lab.pitools.socket.tools.ClientsManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Serveur de connexion avec vérification des clients.
 *
 *
 */
public abstract class PiServer implements IClientsManagerListener {

  /**
   * Etat du Serveur.
   */
  protected boolean starting;
  /**
   * Port de connexion.
   */
  protected int port;
  /**
   * Objet ServerSocket sur lequel s'appuie le PiServer.
   */
  protected ServerSocket sersoc;
  /**
   * Objet ClientsManager permettant de confirmer les clients et de gérer les
   * connexions avec eux.
   */
  protected ClientsManager clients;
  /**
   * URL du serveur d'hébergement.
   */
  protected final String serverURL = "www.hosting-server.example";

  /**
   * Constructeur à partir d'un port.
   *
   * @param port
   */
  public PiServer(int port) {
    this.port = port;
    this.starting = false;
    this.clients = new ClientsManager();
    // The server receives newClient and end from its own ClientsManager.
    this.clients.addListener(this);
  }

  /**
   * Démarrage du Serveur.
   *
   * @return
   */
  public boolean start() {

    if (!starting) {
      try {
        // If binding fails, the error is only logged, starting stays false and start returns
        // false.
        this.sersoc = new ServerSocket(this.port);
        this.starting = true;
        // The manager gets the socket before its thread starts.
        this.clients.setSocketserver(this.sersoc);
        Thread t = new Thread(this.clients);
        t.start();
        System.out.println(this);
        return true;
      } catch (IOException ex) {
        Logger.getLogger(PiServer.class.getName()).log(Level.SEVERE, null, ex);
      }
    }
    return false;
  }

  /**
   * Redémarrer le Serveur.
   */
  protected void restart() {
    if (this.starting) {
      this.stop();
    }
    this.start();
  }

  /**
   * Arrêter le Serveur.
   */
  public boolean stop() {
    // The ServerSocket is not closed here. end closes it when the ClientsManager reports it has
    // stopped.
    if (this.starting) {
      this.starting = false;
      this.clients.stop();
      System.out.println(this + " closed");
      return true;
    }
    return false;
  }

  /**
   * Obtenir le nombre de clients connectés.
   *
   * @return
   */
  public int clientsCount() {
    // Counts the sockets the manager currently holds.
    return this.clients.getClientsSocket().size();
  }

  /**
   * Ne plus autoriser l'entrée de nouveaux clients.
   */
  public void notMoreOneClient() {
    // The server itself keeps running; only the manager's open flag is set to false.
    this.clients.setOpen(false);
  }

  /**
   * Le ClientManager a stoppé ses activités.
   */
  @Override
  public void end() {

    try {
      System.out.println(this + " closed.");
      this.sersoc.close();
    } catch (IOException ex) {
      Logger.getLogger(PiServer.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  /**
   * Obtenir le port du serveur.
   *
   * @return
   */
  public int getPort() {
    return port;
  }

  /**
   * Affecter le port du serveur.
   *
   * @param port
   * @throws IOException
   */
  public void setPort(int port) throws IOException {
    // Takes effect only at the next start or restart; a running server keeps its port.
    this.port = port;
  }

  /**
   * Obtenir le nom du serveur.
   *
   * @return
   */
  @Override
  public String toString() {
    // Before the first start, sersoc is null and this throws NullPointerException, including when
    // start prints it.
    return this.sersoc.toString();
  }

  /**
   * Obtenir l'adresse local ip du serveur d'hébergement.
   *
   * @return
   * @throws UnknownHostException
   */
  public InetAddress getLocalAdress() throws UnknownHostException {
    return InetAddress.getLocalHost();
  }

  /**
   * Obtenir l'adresse global ip du serveur d'hébergement.
   *
   * @return
   * @throws UnknownHostException
   */
  public InetAddress getServerAdress() throws UnknownHostException {
    // Resolves serverURL by name lookup and throws UnknownHostException if it cannot be resolved.
    return InetAddress.getByName(serverURL);
  }

  /**
   * Obtenir l'objet SeverSocket.
   *
   * @return
   */
  public ServerSocket getSersoc() {
    return sersoc;
  }

  /**
   * Obtenir le dernier objet reçu.
   *
   * @return
   */
  @Override
  public Object getLastReceived() {
    return this.clients.getLastReceived();
  }

  /**
   * Lecteur de la variable starting.
   *
   * @return
   */
  public boolean isStarting() {
    return starting;
  }
}
