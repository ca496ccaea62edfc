// Stand-in for the vendor UI library's PromptDialog controller (its package was lost in the
// decompile, hence unnamed.PromptDialogController). MarkDialogFragment reads its private title view
// by reflection to restyle the title; the stand-in dialog draws the platform's title, so it has no
// library title view and mTitleView stays null (the restyle is then skipped).
package unnamed;

import android.view.ViewGroup;

public class PromptDialogController {
    private ViewGroup mTitleView;
}
