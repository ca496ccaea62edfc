package unnamed;

/** What a dialpad search row asks of its list when it is tapped or swiped to call. */
public interface SearchActionHandler {
    /** A contact or call-log row was tapped. */
    void onItemClick(String number, int position);

    /** A row's flash-call swipe ended: call the number. */
    void dialNumber(String number, int position, boolean isEmergency);

    /** A USSD row was tapped: send the code on the SIM in slot (0 or 1). */
    void dialUssd(String number, int slot);
}
