package unnamed;

/** Who the first call is with, as the call screens show it. */
public class PrimaryCallInfo {

  private final String name;
  private final String number;
  private final String label;
  private final String location;
  private final boolean nameIsNumber;

  public PrimaryCallInfo(String name, String number, String label, String location, boolean nameIsNumber) {
    this.name = name;
    this.number = number;
    this.label = label;
    this.location = location;
    this.nameIsNumber = nameIsNumber;
  }

  public String getName() {
    return name;
  }

  public String getNumber() {
    return number;
  }

  public String getLabel() {
    return label;
  }

  public String getLocation() {
    return location;
  }

  /** True when no contact name is known and the name shown is the number. */
  public boolean isNameNumber() {
    return nameIsNumber;
  }
}
