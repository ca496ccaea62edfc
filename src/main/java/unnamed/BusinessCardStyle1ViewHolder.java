/*
 * Fills a contact card view from a ContactInfo. Phone and email data items are handed to the card
 * layout, and the layout then adds its views into its item container. Photo and name are set next,
 * followed by a square QR code bitmap built from the contact's display name and data items.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.model.ContactInfo;

import java.util.List;

public class BusinessCardStyle1ViewHolder extends RecyclerView.ViewHolder {

    public ContactCardLayout binding;
    public BusinessCardStyle1ViewHolder(ContactCardLayout view) {
        super(view);
        binding = view;
    }

    public void bindStyle(ContactInfo contactInfo) {
        // A null contact is logged, and the card is left unbound.
        if (contactInfo == null) {
            SwitchableLogger.error("BusinessCardStyle1ViewHolder","bindStyle: contactInfo is null.");
            return;
        }

        List<ContactInfo.DataItemInfo> dataItems = contactInfo.getDataItems();
        if (dataItems != null && dataItems.size() > 0) {
            // 遍历详细信息，手机，邮箱等等；
            for (int i = 0; i < dataItems.size(); i++) {
                ContactInfo.DataItemInfo itemInfo = dataItems.get(i);
                String mimeType = itemInfo.getMimeType();
                // Mime types other than phone and email are skipped. When there are several phone
                // items, each one is passed to setPhoneData in list order.
                if ("vnd.android.cursor.item/phone_v2".equals(mimeType)) {
                    // 处理电话信息
                    binding.setPhoneData(itemInfo);
                } else if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
                    // 处理邮箱信息
                    binding.setEmailData(itemInfo);
                }
            }
        }
        // 填充动态的数据
        LinearLayout itemLayout = binding.itemLayout;
        // This runs after the data loop; when itemLayout is null, no views are added.
        if (itemLayout != null) {
            binding.addViewsTo(itemLayout);
        }

        // 先填充photo和Name
        binding.setPhoto(contactInfo);
        binding.setName(contactInfo.getDisplayName());

        // 生成二维码
        String qrCodeValue = ContactTextFormatter.contactText(contactInfo.getDisplayName(), contactInfo.getDataItems());
        // The 166 dp value, converted to pixels, is used for both width and height, so the QR
        // bitmap is square.
        int qrCodeSize = DensityUtil.dpToPx(166.0F); // 设置二维码的大小
        Bitmap qrCodeBitmap = QrCodes.generateQrCode(qrCodeValue, qrCodeSize, qrCodeSize,null,false);
        binding.setQCode(qrCodeBitmap);
    }
}
