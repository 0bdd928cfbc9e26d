package info.dravelia.lab.pitools.observer;

/**
 *
 * @param <Listener> Interface Implements PiListener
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
 */
public interface IPiListened<Listener> {

    /**
     * Listener is a type parameter, not the PiListener interface; PiListened binds it to a subtype
     * of PiListener.
     */
    public void addListener(Listener toAdd);

    public void removeListener(Listener toRemove);

    /**
     * Obtenir les listeners
     *
     * @return
     */
    public Listener[] getListeners();

}
