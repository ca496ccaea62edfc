/*
 * Adds no members; it ties BaseStream to InOutStage and StreamConsumer, with the same element type
 * T in and out.
 */
package unnamed;

public abstract class GenericAbstractBase<T> extends BaseStream<T> implements InOutStage<T, T>, StreamConsumer<T> {
}
