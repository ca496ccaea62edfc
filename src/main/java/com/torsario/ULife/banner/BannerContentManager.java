/*
 * Prepares the lists that feed the banner and the service list, with cloud data merged in by one
 * CloudUpdateManager created in the constructor and shared by every merging method.
 * addAdHolderMainList inserts an "AD" placeholder after the last "Premium" entry, but only when
 * remote config enables top-up and preset merchant data exists for the list's country.
 * customAdContent and getADInfo build the top-up ad from local string and drawable resources;
 * getADInfo also hands it to the cloud manager together with the JSON. bitmapToString and
 * stringToBitmap convert between a Bitmap and Base64 text holding PNG bytes.
 */
package com.torsario.ULife.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.torsario.ULife.Cloud.CloudUpdateManager;
import com.torsario.ULife.Merchant.TopUp.util.TopUpUtil;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.ULifeRemoteConfig;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ulife.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerContentManager {
    private Context mContext;
    private CloudUpdateManager mCloudUpdateManager;

    public BannerContentManager(Context context) {
        mContext = context;
        mCloudUpdateManager = new CloudUpdateManager(context);
    }

    /**
     * Merges into the given list through the shared cloud manager; the caller's list object is
     * what gets changed.
     */
    private void mergeCloudUSSDInfo(List<ULifeConstants.ULifeInfo> ussdInfoList) {
        mCloudUpdateManager.mergeCloudUSSDListInfo(ussdInfoList);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public List<ULifeConstants.ULifeInfo> addAdHolderMainList(List<ULifeConstants.ULifeInfo> subInfoList) {
        // Stays 0 when no entry is "Premium", which puts the placeholder at position 1; when
        // several match, the last one wins, so Premium at 0 and 3 gives an insert at 4.
        int index = 0;
        // Ends as the country of the last entry whose country is non-empty, and that country is
        // what the merchant check uses.
        String country = "";
        for (ULifeConstants.ULifeInfo ussdInfo : subInfoList) {
            if (TextUtils.equals(ussdInfo.ussdLevel, "Premium")) {
                // indexOf returns the first element equal to this one, so duplicate entries
                // resolve to the earlier position.
                index = subInfoList.indexOf(ussdInfo);
            }
            if (!TextUtils.isEmpty(ussdInfo.country)) {
                country = ussdInfo.country;
            }
        }
        if (!ULifeRemoteConfig.getULifeShowTopUp()) {
            return subInfoList;
        }
        boolean hasMerchantData = TopUpUtil.hasPresetMerchantData(country);
        if (!hasMerchantData) {
            return subInfoList;
        }
        ULifeConstants.ULifeInfo bannerAdInfo = new ULifeConstants.ULifeListADHolder();
        bannerAdInfo.ussdLevel = "AD";
        // Changes and returns the caller's own list; for an empty list index + 1 is 1, which is
        // past size 0, so List.add throws IndexOutOfBoundsException.
        subInfoList.add(index + 1, bannerAdInfo);
        return subInfoList;
    }

    public String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect, and stringToBitmap can
        // decode the result exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output, and the DEFAULT decoder in
        // stringToBitmap accepts them.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public List<ULifeConstants.ULifeBannerInfo> customAdContent(List<ULifeConstants.ULifeBannerInfo> bannerInfoList) {
        // Appends one top-up ad to the end of the given list and returns that same list.
        ULifeConstants.ULifeADInfo topUpAdInfo = new ULifeConstants.ULifeADInfo();
        topUpAdInfo.todoLink = mContext.getString(R.string.ulife_topup_link);
        topUpAdInfo.bkg = mContext.getDrawable(R.drawable.ulife_ad1_bkg);
        bannerInfoList.add(topUpAdInfo);
        return bannerInfoList;
    }

    public List<ULifeConstants.ULifeBannerInfo> customBannerContent(List<ULifeConstants.ULifeBannerInfo> bannerInfoList) {
        if (ULifeOption.IS_DEBUG) {
        }
        return bannerInfoList;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public List<ULifeConstants.ULifeADInfo> getADInfo(String jsonData) {
        // The local default ad, tagged "ad1", goes to the cloud manager with the JSON; the
        // returned list is whatever mergeCloudADData builds from the two.
        ULifeConstants.ULifeADInfo topUpAdInfo = new ULifeConstants.ULifeADInfo();
        topUpAdInfo.todoLink = mContext.getString(R.string.ulife_topup_link);
        topUpAdInfo.bkg = mContext.getDrawable(R.drawable.ulife_ad1_bkg);
        topUpAdInfo.adToken = "ad1";
        List<ULifeConstants.ULifeADInfo> cloudInfoList = mCloudUpdateManager.mergeCloudADData(topUpAdInfo, jsonData);
        return cloudInfoList;
    }

    public List<String> getCloudLevelsList() {
        return mCloudUpdateManager.cloudLevelList;
    }

    /**
     * Each list is merged in place and put under its original key, so the returned map shares its
     * list objects with the input; a HashMap keeps no iteration order, even when the input map had
     * one.
     */
    public Map<Integer, List<ULifeConstants.ULifeInfo>> loadOtherData(Map<Integer, List<ULifeConstants.ULifeInfo>> sortedMapList) {
        // others data
        Map<Integer, List<ULifeConstants.ULifeInfo>> otherDataMap = new HashMap();
        for (Map.Entry<Integer, List<ULifeConstants.ULifeInfo>> entry : sortedMapList.entrySet()) {
            List<ULifeConstants.ULifeInfo> sortedInfoList = entry.getValue();
            mergeCloudUSSDInfo(sortedInfoList);
            otherDataMap.put(entry.getKey(), sortedInfoList);
        }
        return otherDataMap;
    }

    public Bitmap stringToBitmap(String base64Str) {
        Bitmap bitmap = null;
        // Invalid Base64 throws IllegalArgumentException, which is caught and printed, and bytes
        // that are not an image make decodeByteArray return null, so both failures return null.
        try {
            byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
