/*
 * Shows a bottom-anchored dialog with its own window animation; outside taps never close it, and
 * each back press goes to the backPressed callback first.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.torbedex.identifynum.sdk.R

class BottomBackDialog(context: Context, val backPressed: () -> Boolean) :
    AppCompatDialog(context, R.style.OS_Dialog_Alert_Base) {

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onBackPressed() {
        // Only a true result lets the default back handling dismiss the dialog; false swallows the
        // press and keeps it shown.
        if (backPressed.invoke()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window
        dialogWindow?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.OsInputDialogAnimStyle)
            setBackgroundDrawable(ColorDrawable())
        }
    }
}
