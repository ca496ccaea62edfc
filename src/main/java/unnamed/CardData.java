package unnamed;

/** One row of the contact detail card: a data item of the contact and its kind. */
public class CardData {
    private final DataKind dataKind;

    public CardData(DataKind dataKind) {
        this.dataKind = dataKind;
    }

    public DataKind getDataKind() {
        return dataKind;
    }
}
