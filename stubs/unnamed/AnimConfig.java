// Stand-in for the Tencent VAP player's video config (com.tencent.qgame.animplayer.AnimConfig, here under
// the name its caller FoldDialogListener uses); AnimListener (stand-in) passes it. No member is read.
package unnamed;

public class AnimConfig {
}
