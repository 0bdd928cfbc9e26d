package info.dravelia.lab.pitools.socket;

import info.dravelia.lab.pitools.observer.PiListener;
import info.dravelia.lab.pitools.socket.tools.PiSocket;

/**
 *
 * Interface sur laquelle vont spuyer les Ojets pour réceptionner toutes les
 * évenements générés par un Objet PiSocket, dans le but de traiter les objets
 * reçus ou tout autre information.
 *
 *
 */
public interface IPiSocketListener extends PiListener {

  /**
   * Objet reçu.
   *
   * @param objetRecu
   * @param soc
   */
  public void objectReceived(Object objetRecu, PiSocket soc);

  /**
   * Connexion coupée.
   *
   * @param soc
   */
  public void connectionClosed(PiSocket soc);

  /**
   * Obtenir le dernier objet reçu.
   *
   * @return
   */
  public Object getLastReceived();
}
