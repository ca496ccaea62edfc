/*
 * Handles the reply to the guide-card request. A success result of 0 or 1 moves GuideHelper's next
 * show time one day ahead, -1 disables the guide, other codes are only logged, and a failed
 * request logs its error message.
 */
package unnamed;

import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.apiinvoke.invoke.api.ApiCallback;

public class GuideResponseCallback implements ApiCallback {
    @Override
    public void response(ApiResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            // The cast requires the content to be an Integer; any other type throws.
            int resultCode =(int) apiResponse.content();
            AppLogger.e("ContactGlobalGuideHelper","result code: "+resultCode);
            if (resultCode == 0 || resultCode == 1) {
                // Postpone the next guide by one day
                GuideHelper.setNextShowTime(System.currentTimeMillis()+ 86400000L);
            } else if (resultCode == -1) {
                // Stop showing the guide
                GuideHelper.setGuideDisabled(true);
            }
        } else {
            AppLogger.e("ContactGlobalGuideHelper","error message: "+apiResponse.errorMsg);
        }
    }
}
