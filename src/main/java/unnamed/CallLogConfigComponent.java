package unnamed;


/** Subcomponent of the dialer graph (DialerComponent.getCallLogConfigComponent()). */
public abstract class CallLogConfigComponent {
  public abstract CallLogConfig getCallLogConfig();
}
