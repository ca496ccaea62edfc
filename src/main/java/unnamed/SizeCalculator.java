package unnamed;

/**
 * Evaluates a size from the value of the given input.
 */
public class SizeCalculator extends ValueEvaluator {

    public SizeCalculator(EvaluatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public float evaluate(FloatInput constraints) {
        // Only the input's current value is used, and SizeConverter does the conversion.
        return SizeConverter.convert(constraints.getValue());
    }
}
