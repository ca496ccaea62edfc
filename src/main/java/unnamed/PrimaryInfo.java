package unnamed;

/** What the answer screen shows first about the caller: the number. */
public class PrimaryInfo {

  private final String number;

  public PrimaryInfo(String number) {
    this.number = number;
  }

  public String getNumber() {
    return number;
  }
}
