package unnamed;

import com.google.common.collect.ImmutableList;

/** Subcomponent of the dialer graph (DialerComponent.getCardComponent()). */
public abstract class CardComponent {
  public abstract ImmutableList<PreCallCheck> getCards();
}
