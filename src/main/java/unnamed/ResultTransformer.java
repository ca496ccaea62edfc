/*
 * Named node that maps one PathData to another.
 */
package unnamed;

public interface ResultTransformer extends NamedNode {
	public PathData transform(final PathData pathData);
}
