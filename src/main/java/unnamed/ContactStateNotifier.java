package unnamed;

import java.util.Observable;

/** Tells open contact screens about contact-wide events such as ObserverEvents.FINISH_EVENT. */
public class ContactStateNotifier extends Observable {
    private static final ContactStateNotifier INSTANCE = new ContactStateNotifier();

    public static ContactStateNotifier getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
