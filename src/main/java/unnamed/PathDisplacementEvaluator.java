/*
 * Scores a path by its net displacement: the x and y differences between the first and last points
 * go to DisplacementMeasure.measure. Intermediate points are ignored, and a single point gives
 * zero differences.
 */
package unnamed;

public class PathDisplacementEvaluator extends ValueEvaluator {

  public PathDisplacementEvaluator(EvaluatorOwner evaluatorOwner) {}

  @Override
  public float evaluate(FloatInput floatInput) {
    PathPoint firstPathPoint = (PathPoint) floatInput.getPoints().get(0);
    PathPoint lastPathPoint = (PathPoint) floatInput.getPoints().get(floatInput.getPoints().size() - 1);
    return DisplacementMeasure.measure(lastPathPoint.x - firstPathPoint.x, lastPathPoint.y - firstPathPoint.y);
  }
}
