/*
 * Scores by counting crossed thresholds: 0.01 scores 3, 0.07 scores 1, 0.3 scores 0 and 1.5 scores
 * 3.
 */
package unnamed;

public class ThresholdScorer {

  public static float computeScore(float score) {
    float res = 0;
    if (score < 0.09) {
      res++;
    }
    if (score < 0.05) {
      res++;
    }
    if (score < 0.02) {
      res++;
    }
    if (score > 0.6) {
      res++;
    }
    if (score > 0.9) {
      res++;
    }
    if (score > 1.2) {
      res++;
    }
    return res;
  }
}
