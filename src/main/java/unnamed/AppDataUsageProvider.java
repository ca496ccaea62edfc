/*
 * Builds a per-SIM list of mobile data usage for installed non-system apps. collectUsage walks the
 * installed packages, drops duplicates and system apps, and asks getUsageBySlot about each one.
 * That method queries NetworkStatsManager for each active subscription and sums the sent and
 * received bytes of buckets whose uid matches the package's uid from getAppUid. Each slot total
 * becomes one AppUsageEntry with the app's label and icon.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.RemoteException;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppDataUsageProvider implements UsageSource {

    /**
     * Returns null when the package cannot be resolved, and the exception is only printed. Being
     * static synchronized, it shares the class lock with getAppLabel.
     */
    public static synchronized Drawable getAppIcon(Context activity, String packageName) {
        Drawable icon = null;
        PackageManager packageManager = activity.getPackageManager();
        try {
            ApplicationInfo app = packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            icon = packageManager.getApplicationIcon(app);

        } catch (final Exception e) {
            e.printStackTrace();
        }

        return icon;
    }

    /**
     * Returns the empty string if the lookup fails, so entries for an unresolved package carry no
     * label.
     */
    public static synchronized String getAppLabel(Context activity, String packageName) {
        String name = "";
        PackageManager packageManager = activity.getPackageManager();
        try {
            ApplicationInfo app = packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            name = packageManager.getApplicationLabel(app).toString();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Set.add returns false when the name is already present, so this both tests and records. The
     * first call with "a" returns false and adds it; a second call returns true.
     */
    public static boolean isDuplicate(String appName, Set<String> appNames) {
        return !appNames.add(appName);
    }

    @Override
    public List<AppUsageEntry> collectUsage(Context activity) {
        List<AppUsageEntry> info = Lists.newArrayList();
        Set<String> uniquePackageNames = new HashSet<>();

        PackageManager packageManager = activity.getPackageManager();
        Intent filter = new Intent(Intent.ACTION_MAIN).addCategory(
                Intent.CATEGORY_HOME);
        List<ApplicationInfo> packages = new ArrayList<>();
        try {
            // If the query throws, packages stays the empty list and collectUsage returns no
            // entries.
            packages = packageManager.getInstalledApplications(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int j = 0;
        for (; j < packages.size(); j++) {
            ApplicationInfo p = packages.get(j);
            String packageName = p.packageName;
            // Skip packages already seen and system apps
            if (isDuplicate(packageName, uniquePackageNames) || (p.flags & ApplicationInfo.FLAG_SYSTEM) > 0)
                continue;
            // A null map means no subscription list was available, and the package contributes
            // nothing. Otherwise one entry is added per slot, so an app counted on two SIMs yields
            // two entries.
            Map<Integer, Long> bySlot = getUsageBySlot(packageName, activity);
            if (bySlot != null) {
                for (Map.Entry<Integer, Long> integerLongEntry : bySlot.entrySet()) {
                    info.add(new AppUsageEntry(getAppLabel(activity, packageName), getAppIcon(activity, packageName),
                            integerLongEntry.getValue(), integerLongEntry.getKey()));
                }
            }
        }
        return info;
    }

    /**
     * Returns -1 when the package is not found; getUsageBySlot compares this value with each
     * bucket's uid.
     */
    public static int getAppUid(String myPackage, Context context) {
        int uid = -1;
        PackageManager pm = context.getPackageManager();
        try {
            uid = pm.getApplicationInfo(myPackage, PackageManager.GET_META_DATA).uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

    @SuppressLint("MissingPermission")
    public final Map<Integer, Long> getUsageBySlot(String packageName, Context context) {
        Map<Integer, Long> result = new HashMap<>();
        List<SubscriptionInfo> activeSubscriptionInfoList = SubscriptionManager.from(context).getActiveSubscriptionInfoList();

        NetworkStatsManager networkService = (NetworkStatsManager) context.getSystemService(
                Context.NETWORK_STATS_SERVICE);

        if (activeSubscriptionInfoList == null) {
            return null;
        }

        for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
            // Subscriptions whose slot passes this check get no entry in the result map.
            if (DisplayUtils.isSimSlotEnabled(subscriptionInfo.getSimSlotIndex(), context)) continue;

            NetworkStats networkStats = null;
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            long total = 0;

            try {
                // Summarizes mobile traffic for this subscriber from
                // DisplayUtils.getStartOfDayMillis() up to now. A RemoteException skips only this
                // subscription.
                networkStats = networkService.querySummary(
                        ConnectivityManager.TYPE_MOBILE,
                        DisplayUtils.getSubscriberId(subscriptionInfo.getSubscriptionId(), context),
                        DisplayUtils.getStartOfDayMillis(),
                        System.currentTimeMillis()

                );
            } catch (RemoteException e) {
                e.printStackTrace();
                continue;
            }
            do {
                networkStats.getNextBucket(bucket);
                int app = bucket.getUid();
                // Only buckets owned by the package's uid count. For example, tx 300 and rx 200
                // bytes add 500 to total, and further matching buckets keep adding to it.
                if (getAppUid(packageName, context) == app) {
                    long tx_mobile = bucket.getTxBytes();
                    long rx_mobile = bucket.getRxBytes();
                    total += tx_mobile + rx_mobile;
                }
            } while (networkStats.hasNextBucket());
            networkStats.close();
            // The map is keyed by SIM slot index, so a slot's total stays 0 when no bucket
            // matched.
            result.put(subscriptionInfo.getSimSlotIndex(), total);
        }
        return result;
    }
}
