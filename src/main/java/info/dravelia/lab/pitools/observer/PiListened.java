package info.dravelia.lab.pitools.observer;

import javax.swing.event.EventListenerList;

/**
 * Classe chargée de gérer la liste d'objet PiListeners.
 *
 *
 * Code example:
 *
 * public class Foo implements IFooListened{ //
 * ExempleListened List;
 *
 *
 * . . .
 *
 * @Override public void addFooListener(IFooListener toAdd) {
 * List.addListener(toAdd); }
 *
 * @Override public void removeFooListener(IFooListener toRemove) {
 * List.removeListener(toRemove); }
 *
 * @Override public FooEventListener[] getFooListeners() { return
 * List.getListeners(); } ... }
 *
 * @param <T>
 */
public class PiListened<T extends PiListener> implements IPiListened<T> {

    /**
     * Liste des listeners
     */
    protected EventListenerList listeners;
    /**
     * Propriété rattachée au Listener
     */
    protected Class listC;

    /**
     * Constructeur
     *
     * @param listC
     */
    public PiListened(Class<? extends PiListener> listC) {
        // listC is the key for every entry, so add, remove and getListeners must all use the same
        // class.
        this.listeners = new EventListenerList();
        this.listC = listC;
    }

    /**
     * Ajouter un listener
     *
     * @param toAdd
     */
    @Override
    public void addListener(T toAdd) {
        // EventListenerList ignores a null listener and throws IllegalArgumentException if toAdd
        // is not an instance of listC.
        this.listeners.add(listC, toAdd);
    }

    /**
     * Supprimer un listener
     *
     * @param toRemove
     */
    @Override
    public void removeListener(T toRemove) {
        // Removing a listener that was never added does nothing.
        this.listeners.remove(listC, toRemove);
    }

    /**
     * Obtenir les listeners
     *
     * @return
     */
    @Override
    public T[] getListeners() {
        // The returned array is created with listC as its runtime element type, so T must be listC
        // or a supertype of it, or callers get ClassCastException.
        return (T[]) this.listeners.getListeners(listC);
    }
}
