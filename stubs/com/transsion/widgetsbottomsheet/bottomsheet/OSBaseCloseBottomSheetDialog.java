// Stand-in for the vendor bottom-sheet library's
// com.transsion.widgetsbottomsheet.bottomsheet.OSBaseCloseBottomSheetDialog: the bottom-sheet
// activity whose sheet carries a close button; here the plain sheet, closed with back.
package com.transsion.widgetsbottomsheet.bottomsheet;

public abstract class OSBaseCloseBottomSheetDialog extends OSBaseBottomSheetDialog {
}
