/*
 * Stand-in for the maker's ViewUtil (not served).
 */
package stark.common.basic.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewUtil {
    /**
     * A rect in the view turned into the pixels of content of that size shown centred and fitted
     * in the view; a copy of the rect while the content size is unknown.
     */
    public static RectF getRealRect(View view, int contentWidth, int contentHeight, RectF rect) {
        if (contentWidth <= 0 || contentHeight <= 0 || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return new RectF(rect);
        }
        float scale = Math.min((float) view.getWidth() / contentWidth, (float) view.getHeight() / contentHeight);
        float ox = (view.getWidth() - contentWidth * scale) / 2, oy = (view.getHeight() - contentHeight * scale) / 2;
        return new RectF((rect.left - ox) / scale, (rect.top - oy) / scale, (rect.right - ox) / scale, (rect.bottom - oy) / scale);
    }
}
