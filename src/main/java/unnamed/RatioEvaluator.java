package unnamed;

/** Evaluates the ratio of an input's value to its maximum. */
public class RatioEvaluator extends ValueEvaluator {

  /**
   * The host is accepted but not stored.
   */
  public RatioEvaluator(EvaluatorHost host) {}

  @Override
  public float evaluate(FloatInput input) {
    return RatioUtil.toRatio(input.getValue() / input.getMaximum());
  }
}
