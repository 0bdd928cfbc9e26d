package info.dravelia.lab.pitools.observer;

import java.util.EventListener;

/**
 * 
 * 
 * Auditeur interface sur lequel viendront se brancher les Listeners pour 
 * controler leurs repsonses.
 * 
 * Code exemple :
 * public interface FooListener extends PiListener{
    public void methodeFoo1(ExempleEvent e1);
 * }
 * 
 * 
 * 
 * Code exemple :
 * public class FooPanel implements FooListener {
 *   public void methodeFoo1(ExempleEvent e1) {
 *       System.out.println("Je passe dans la methodeFoo1 du FooPanel !");
 *   }
 * }
 * 
 * 
 * 
 */
public interface PiListener extends EventListener {
  
}
