package unnamed;

/** A radio-button state drawable that can animate in from the state it replaces. */
public interface AnimatedRadioState {
    void transitionFrom(AnimatedRadioState previous);

    void stop();
}
