/*
 * Converts a YUV_420_888 android.media.Image into one byte array in I420, NV12 or NV21 layout. The
 * Y plane is copied row by row, dropping the padding beyond width. The U and V planes are each
 * gathered into a quarter-size buffer by stepping through their pixel and row strides. The buffers
 * are then written after the luma bytes, either one after the other or interleaved. The image is
 * closed on both the success and the failure path, so the caller must not use it afterwards.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public class YuvImageUtil {
  /**
   * YUV_420_888 格式转 I420/NV12/NV21 格式
   *
   * @param image              输入数据
   * @param outputPixelStride  输出格式，0==>I420  1==>nv12   2==>nv21
   * @return 转换后的数据，出错时返回 null
   */
  public static byte[] imageToNv21(Image image, int outputPixelStride) {
    byte[] ret = null;
    try {
      Image.Plane[] planes = image.getPlanes();
      int width = image.getWidth();
      int height = image.getHeight();
      int y_size = width * height;
      // YUV_420_888 reports 12 bits per pixel, so the output is 1.5 times the pixel count. For
      // example, 640x480 gives 307200 luma bytes, a 460800-byte array, and 76800 bytes for each
      // chroma buffer.
      ret = new byte[y_size * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8];

      byte[] cb_plane = new byte[y_size / 4];
      byte[] cr_plane = new byte[y_size / 4];

      int i = 0, cb_pos = 0, cr_pos = 0, pos_offset = 0;
      for (i = 0; i < planes.length; i++) {
        int pixelStride = planes[i].getPixelStride();
        int rowStride = planes[i].getRowStride();
        ByteBuffer buffer = planes[i].getBuffer();

        // The whole buffer is read out, padding included, and the loops below skip that padding by
        // stride.
        byte[] bytes = new byte[buffer.capacity()];
        buffer.get(bytes);

        if (i == 0) {
          //先取Y
          int position = 0;
          for (int j = 0; j < height; j++) {
            System.arraycopy(bytes, position, ret, pos_offset, width);//一排排的去拿，
            // Moving by rowStride rather than width skips row padding, so the output rows are
            // packed to exactly width bytes.
            position += rowStride;//如果没有pading，就是width，否则就等于真实的数据宽度，
            pos_offset += width;//写入的时候，都是丢弃填充的垃圾数据
          }
        } else if (i == 1) {
          //取u
          int position = 0;
          for (int j = 0; j < height / 2; j++) {
            for (int k = 0; k < width / 2; k++) {
              cb_plane[cb_pos++] = bytes[position];
              position += pixelStride;
            }
            // After width/2 samples the position has moved width bytes at pixel stride 2, or
            // width/2 bytes at stride 1. Adding the rest of rowStride lands on the start of the
            // next chroma row.
            if (pixelStride == 2) {
              position += rowStride - width;
            } else if (pixelStride == 1) {
              position += rowStride - width / 2;
            }
          }
        } else if (i == 2) {
          //取v
          int position = 0;
          for (int j = 0; j < height / 2; j++) {
            for (int k = 0; k < width / 2; k++) {
              cr_plane[cr_pos++] = bytes[position];
              position += pixelStride;
            }
            // Same stride arithmetic as the U plane, so V samples line up one-to-one with U
            // samples.
            if (pixelStride == 2) {
              position += rowStride - width;
            } else if (pixelStride == 1) {
              position += rowStride - width / 2;
            }
          }
        }
      }

      //关闭释放image
      image.close();

      //写入u 和 v
      switch (outputPixelStride) {
        /** I420 */
        case 0:
          // I420: the whole U plane, then the whole V plane, after the luma bytes.
          System.arraycopy(cb_plane, 0, ret, pos_offset, cb_plane.length);
          System.arraycopy(cr_plane, 0, ret, pos_offset + cb_plane.length, cr_plane.length);
          break;
        /** nv12 */
        case 1:
          // NV12: each U byte is followed by the V byte at the same index.
          for (i = 0; i < cr_plane.length; i++) { //再写u
            ret[pos_offset++] = cb_plane[i];
            ret[pos_offset++] = cr_plane[i];
          }
          break;
        /** nv21 */
        case 2:
          //v、u 交错写入
          for (i = 0; i < cr_plane.length; i++) {
            // NV21 writes the same pairs with V first.
            ret[pos_offset++] = cr_plane[i];
            ret[pos_offset++] = cb_plane[i];
          }
          break;
        // Any other outputPixelStride leaves the chroma region at its initial zero bytes.
        default:
          break;
      }
      return ret;
    } catch (Exception e) {
      // On any exception the image is closed here, and callers receive null instead of a partial
      // array.
      if (image != null) {
        image.close();
      }
      LogHelper.logInfo("ImageUtil",e.toString());
      return null;
    }
  }



}
