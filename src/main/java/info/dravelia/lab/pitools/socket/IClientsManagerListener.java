package info.dravelia.lab.pitools.socket;

import java.net.Socket;

/**
 *
 * Interface sur laquelle vont s'appuyer les Objets pour surveuiller les
 * Clients.
 *
 *
 */
public interface IClientsManagerListener extends IPiSocketListener {
  
  /**
   * Controle de d'ajout de clients.
   * 
   * @param client 
   */
  public void newClient(Socket client);
  
  /**
   * Fermeture du ClientManager.
   */
  public void end();
}
