/*
 * Counts the thresholds 0.05, 0.1, 0.2, 0.4, 0.8 and 1.5 that the input strictly exceeds, giving a
 * level from 0 to 6; e.g. 0.3 gives 3 and exactly 0.05 gives 0.
 */
package unnamed;

public class StepLevelCalculator {

    public static float getLevel(float process) {
        float level = 0f;
        if (process > 0.05) {
            level += 1;
        }
        if (process > 0.1) {
            level += 1;
        }
        if (process > 0.2) {
            level += 1;
        }
        if (process > 0.4) {
            level += 1;
        }
        if (process > 0.8) {
            level += 1;
        }
        if (process > 1.5) {
            level += 1;
        }
        return level;
    }
}
