/*
 * Works on eight-float arrays that hold four corner points as x,y pairs.
 */
package unnamed

object QuadCoordsHelper {
    /*
    按rect计算四个角点相对于缓冲区尺寸的归一化坐标
    */
    fun fillVertexCoords(
        bufferWidth: Int, bufferHeight: Int, rect: PointRect, array: FloatArray
    ): FloatArray {
        // Corners are (x,y), (x,y+h), (x+w,y), (x+w,y+h), each divided by the buffer size. For
        // example, x=10, y=20, w=30, h=40 in a 100x200 buffer gives (0.1,0.1), (0.1,0.3),
        // (0.4,0.1), (0.4,0.3).
        array[0] = rect.x.toFloat() / bufferWidth
        array[1] = rect.y.toFloat() / bufferHeight
        array[2] = rect.x.toFloat() / bufferWidth
        array[3] = (rect.y.toFloat() + rect.height.toFloat()) / bufferHeight
        array[4] = (rect.x.toFloat() + rect.width.toFloat()) / bufferWidth
        array[5] = rect.y.toFloat() / bufferHeight
        array[6] = (rect.x.toFloat() + rect.width.toFloat()) / bufferWidth
        array[7] = (rect.y.toFloat() + rect.height.toFloat()) / bufferHeight

        return array
    }

    /**
     * 轮换四个角点的纹理坐标，使纹理旋转90度
     */
    fun rotateTexCoords(array: FloatArray): FloatArray {
        // Edits the array in place: corner 0 takes corner 1, corner 1 takes corner 3, corner 3
        // takes corner 2, and corner 2 takes the saved corner 0.
        val tmpX = array[0]
        val tmpY = array[1]
        array[0] = array[2]
        array[1] = array[3]
        array[2] = array[6]
        array[3] = array[7]

        array[6] = array[4]
        array[7] = array[5]
        array[4] = tmpX
        array[5] = tmpY

        return array
    }
}
