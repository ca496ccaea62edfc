// Stand-in for the Tencent VAP player's listener (com.tencent.qgame.animplayer.inter.IAnimListener,
// here under the name its caller FoldDialogListener uses). AnimView (stand-in) accepts it.
package unnamed;

public interface AnimListener {

    boolean onVideoConfigReady(AnimConfig config);

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
