package unnamed;

/** The side that holds the USSD presenter (UssdDatabaseHelper); the presenter registers itself here. */
public interface UssdView {
    void setPresenter(UssdPresenter presenter);
}
