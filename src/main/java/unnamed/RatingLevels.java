/*
 * Fixed thresholds at 0.5, 1, 9 and 18 pick the level.
 */
package unnamed;

/**
 * Maps a value to a level between 0 and 2.
 */
public class RatingLevels {
    public static float computeLevel(float value) {
        if (Float.compare(value, 0.0F) == 0) {
            return 0.0F;
        } else {
            // The tests add up: 0.3 gives 2, 1 gives 1, 5 gives 0, 12 gives 1, and 20 gives 2.
            float level = 0.0F;
            if (value <= 1) level = 1.0F;
            if (value <= 0.5) level++;
            if (value > 9) level++;
            if (value > 18) level++;
            return level;
        }
    }
}
