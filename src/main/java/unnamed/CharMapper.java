package unnamed;

/**
 * Maps single chars to chars or to bytes. Implementations choose the mapping.
 */
public interface CharMapper {
  /** Maps {@code unmappedChar} to a char. */
  char mapChar(char unmappedChar);

  /** Maps {@code unmappedChar} to a byte. */
  byte toByte(char unmappedChar);
}
