package info.dravelia.lab.pitools.socket;

import info.dravelia.lab.pitools.socket.tools.PiSocket;

import java.io.IOException;
import java.net.Socket;

/**
 *
 * Classe abstraite PiClient permettant de ce brancher à un serveur grâce à
 * l'interface IPiSocketListener. Elle permet la connexion d'un
 * client soit via une adresse ip, soit par une URL.
 *
 *
 */
public abstract class PiClient implements IPiSocketListener {

  /**
   * Adresse IP du serveur.
   */
  protected String ipServer;
  /**
   * Port du serveur.
   */
  protected int port;
  /**
   * Etat de la connexion avec le Serveur.
   */
  protected boolean opening;
  /**
   * Objet Socket sur lequel vient s'appuyer l'objet pour faire les échanges
   * PiClient/Serveur.
   */
  protected PiSocket soc;

  /**
   * Constructeur à partir des coordonnés ip du Serveur et son port.
   *
   * @param ipServer
   * @param port
   */
  public PiClient(String ipServer, int port) {
    this.ipServer = ipServer;
    this.port = port;
    this.opening = false;

  }

  /**
   * Tenter de s'accrocher au serveur, puis de réceptionner les messages.
   *
   * @return
   * @throws IOException
   */
  public boolean open() throws IOException {

    // Calling open again while connected returns false and creates no second socket.
    if (!opening) {
      // The Socket constructor connects immediately. On IOException, opening stays false and
      // nothing is registered.
      Socket socket = new Socket(ipServer, port);
      this.soc = new PiSocket(socket);
      this.soc.addListener(this);
      // The PiSocket runs on its own thread, so open returns without waiting for messages.
      Thread t = new Thread(this.soc);
      t.start();
      opening = true;
      System.out.println("connection openned");
      return true;
    }
    return false;
  }

  /**
   * Fermer la connexion avec le serveur.
   *
   * @return
   * @throws IOException
   */
  public boolean close() throws IOException {

    if (opening) {
      // The flag is cleared before closing, so if soc.close throws, the client still counts as
      // closed and send does nothing.
      opening = false;
      this.soc.close();
      return true;
    }
    return false;

  }

  /**
   * Savoir si la connexion est effective.
   *
   * @return
   */
  public boolean isOpening() {
    return opening;
  }

  /**
   * Envoyer un objet.
   *
   * @param objectSend
   * @throws IOException
   */
  public void send(Object objectSend) throws IOException {

    // While not open, the object is dropped silently.
    if (opening) {
      this.soc.send(objectSend);
    }
  }

  /**
   * Obtenir l'adresse ip du serveur.
   *
   * @return
   */
  public String getIpServer() {
    return ipServer;
  }

  /**
   * Affecter l'adresse ip du serveur.
   *
   * @param ipServer
   * @throws IOException
   */
  public void setIpServer(String ipServer) throws IOException {
    this.ipServer = ipServer;
    // Changing the address reconnects at once. If the new open fails, the client stays closed and
    // the IOException propagates.
    if (this.opening) {
      this.close();
      this.open();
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
    this.port = port;
    if (this.opening) {
      this.close();
      this.open();
    }
  }
}
