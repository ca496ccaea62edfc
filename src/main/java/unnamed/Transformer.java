/*
 * Single-method contract turning a TransformInput into an InCallUiListener.
 */
package unnamed;

public interface Transformer {

  InCallUiListener transform(TransformInput media);
}
