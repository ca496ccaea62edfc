/*
 * Settings base screen that, each time it resumes, asks AutoAnswerManager whether auto answer is
 * supported and, if not, closes itself, showing a toast unless ClickUtil.isFastClick(500L) returns
 * true.
 */
package com.sytatro.osOldFeature.settings;

import com.android.incallui.autoanswer.AutoAnswerManager;
import com.syteno.baselib.utils.ToastUtil;
import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;

import unnamed.ClickUtil;

public class AIAnswerSettingBaseActivity extends TransactionSafeActivity {
    @Override
    public void onResume() {
        super.onResume();
        if (!AutoAnswerManager.getInstance().isAutoAnswerSupported()) {
            if (!ClickUtil.isFastClick(500L)) {
                ToastUtil.showToast(R.string.ai_answer_unsupport_hit);
            }
            finish();
        }
    }
}
