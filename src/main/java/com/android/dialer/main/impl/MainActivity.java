package com.android.dialer.main.impl;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.window.embedding.SplitInfo;

import com.torsario.base.utils.TransactionSafeActivity;
import com.transsion.widgetslib.widget.FootOperationBar;
import com.transsion.widgetslib.widget.shadow.SpringFloatingOvalButton;

import java.util.List;

import unnamed.ActivityPeer;
import unnamed.OldMainActivityPeer;

/** The app's start screen: it hands each lifecycle call to its peer, which holds the logic. */
public class MainActivity extends TransactionSafeActivity implements ActivityPeer.Supplier {
    public OldMainActivityPeer peer;
    /** The call log's AI tip popup; dismissed with the screen so the window does not leak. */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        peer = new OldMainActivityPeer(this);
        peer.onActivityCreate(savedInstanceState);
    }

    @Override
    public ActivityPeer getPeer() {
        return peer;
    }

    public FootOperationBar getFootOperationBar() {
        return peer.getBottomNavBar();
    }

    public SpringFloatingOvalButton getFloatingButton() {
        return peer.getFloatingButton();
    }

    /** Whether the dialpad is up (the call log hides its empty page and keeps its list height). */
    public boolean isPresenterActive() {
        return peer.isDialpadShown();
    }

    /** 0 while the dialpad is down, 1 while it is up. */
    public int getPresenterState() {
        return isPresenterActive() ? 1 : 0;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onResume() {
        super.onResume();
        peer.onActivityResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        peer.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        peer.onSaveState(outState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        peer.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSplitInfoChange(boolean isActivityEmbedded, List<SplitInfo> splitInfos) {
        super.onSplitInfoChange(isActivityEmbedded, splitInfos);
        peer.onSplitInfoChange(isActivityEmbedded);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        peer.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        peer.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();
        peer.onStop();
    }

    @Override
    public void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        peer.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!peer.onBackPressed(getSecondaryTopActivity())) {
            super.onBackPressed();
        }
    }
}
