/*
 * Stand-in for the maker's ProgressConvertUtil (not served).
 */
package stark.common.basic.utils;

public class ProgressConvertUtil {
    /** The value that progress (of maxProgress) stands for between minValue and maxValue. */
    public static float progress2value(int progress, float minValue, float maxValue, int maxProgress) {
        if (maxProgress == 0) {
            return minValue;
        }
        return minValue + (maxValue - minValue) * progress / maxProgress;
    }
}
