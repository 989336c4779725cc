/*
 * Stand-in for EpMedia's EpDraw (VideoHandle, not served): a picture to burn into the video, at a
 * place and size in video pixels, turned by an angle in degrees.
 */
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x, y;
    final float width, height;
    float rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animated) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
