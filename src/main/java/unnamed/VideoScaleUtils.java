/*
 * Builds a Matrix that scales, and optionally rotates, a TextureView's content about its centre,
 * either to fill the view or to fit the stream inside it while keeping its aspect ratio.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.TextureView;

public class VideoScaleUtils {

    public VideoScaleUtils() {
    }

    public static void scaleVideoAndFillView(TextureView textureView, float videoWidth, float videoHeight, float rotation) {
        float scaleX = 1.0F;
        float scaleY = 1.0F;
        float viewHeight = (float)textureView.getHeight();
        float viewWidth = (float)textureView.getWidth();
        float ratioView = viewWidth / viewHeight;
        float ratioVideo = videoWidth / videoHeight;
        float temp;
        // In the fill case one axis keeps scale 1 and the other grows past it. For a 1080×1920
        // view and a 1280×720 video, ratioView is 0.5625 and ratioVideo about 1.78, so temp = 1920
        // / 720 ≈ 2.667 and scaleX ≈ 3.16, with scaleY staying 1.
        if (ratioView > ratioVideo) {
            temp = viewWidth / videoWidth;
            scaleY = videoHeight * temp / viewHeight;
        } else {
            temp = viewHeight / videoHeight;
            scaleX = videoWidth * temp / viewWidth;
        }

        // For quarter turns the two scales trade axes, each corrected by the view aspect ratio,
        // and both are negated before the rotation below is applied.
        if (Float.compare(rotation, 90.0F) == 0 || Float.compare(rotation, 270.0F) == 0) {
            temp = scaleX * ratioView;
            scaleX = scaleY * (viewHeight / viewWidth) * -1.0F;
            scaleY = temp * -1.0F;
        }

        AppLogger.e("VideoScale.scaleVideoAndFillView", "view: %f x %f, video: %f x %f scale: %f x %f, rotation: %f", viewWidth, viewHeight, videoWidth, videoHeight, scaleX, scaleY, rotation);
        Matrix mx = new Matrix();
        float centerX = viewWidth / 2.0F;
        float centerY = viewHeight / 2.0F;
        mx.setScale(scaleX, scaleY, centerX, centerY);
        if (Float.compare(rotation, 0.0F) != 0) {
            mx.postRotate(rotation, centerX, centerY);
        }

        textureView.setTransform(mx);
    }

    public static void scaleVideoMaintainingAspectRatio(TextureView textureView, int streamWidth, int streamHeight) {
        float scaleX = 1.0F;
        float scaleY = 1.0F;
        int viewHeight = textureView.getHeight();
        int viewWidth = textureView.getWidth();
        // Products are compared instead of ratios, so no division happens until a scale is chosen,
        // and equal ratios leave both scales at 1. Integer division truncates the intermediate
        // size before it is divided by the view dimension.
        if (viewWidth > viewHeight) {
            if (viewHeight * streamWidth > viewWidth * streamHeight) {
                scaleX = viewWidth * streamHeight / streamWidth / (float)viewHeight;
            } else if (viewHeight * streamWidth < viewWidth * streamHeight) {
                // For a 1920×1080 view and a 640×480 stream: 1080 × 640 / 480 = 1440, and 1440 /
                // 1920 gives scaleX 0.75, so the stream is narrowed to 1440 px wide.
                scaleX = viewHeight * streamWidth / streamHeight / (float)viewWidth;
            }
        } else if (viewHeight * streamWidth > viewWidth * streamHeight) {
            // For a 1080×1920 view and a 640×480 stream: 1080 × 480 / 640 = 810, and 810 / 1920
            // gives scaleY ≈ 0.42, so the stream is 810 px tall.
            scaleY = viewWidth * streamHeight / streamWidth / (float)viewHeight;
        } else if (viewHeight * streamWidth < viewWidth * streamHeight) {
            scaleY = viewHeight * streamWidth / streamHeight / (float)viewWidth;
        }

        AppLogger.e("VideoScale.scaleVideoMaintainingAspectRatio", "view: %d x %d, video: %d x %d scale: %f x %f", viewWidth, viewHeight, streamWidth, streamHeight, scaleX, scaleY);
        Matrix mx = new Matrix();
        mx.setScale(scaleX, scaleY, (float)viewWidth / 2.0F, (float)viewHeight / 2.0F);
        textureView.setTransform(mx);
    }
}
