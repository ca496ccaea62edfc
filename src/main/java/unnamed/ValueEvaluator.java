/*
 * Abstract InputListener whose subclasses reduce a FloatInput to one float.
 */
package unnamed;

public abstract class ValueEvaluator extends InputListener {

  public abstract float evaluate(FloatInput floatInput);
}
