package unnamed;

/** The SIM a call used: its network name and colour. */
public final class SimDetails {
  public final String network;
  public final int color;

  private SimDetails(String network, int color) {
    this.network = network;
    this.color = color;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String network;
    private int color;

    public Builder setNetwork(String network) {
      this.network = network;
      return this;
    }

    public Builder setColor(int color) {
      this.color = color;
      return this;
    }

    public SimDetails build() {
      return new SimDetails(network, color);
    }
  }
}
