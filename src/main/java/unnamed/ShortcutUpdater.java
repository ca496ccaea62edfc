package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Publishes the starred contacts as the app's dynamic launcher shortcuts (opening each contact). */
public final class ShortcutUpdater {
    private ShortcutUpdater() {}

    public static void update(Context context, List<ShortcutItem> items) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return;
        }
        int max = manager.getMaxShortcutCountPerActivity();
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (ShortcutItem item : items) {
            if (shortcuts.size() >= max) {
                break;
            }
            String label = TextUtils.isEmpty(item.displayName) ? item.alternativeName : item.displayName;
            if (TextUtils.isEmpty(label) || item.lookupUri == null) {
                continue;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, item.lookupUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shortcuts.add(new ShortcutInfo.Builder(context, String.valueOf(item.id))
                    .setShortLabel(label)
                    .setIntent(intent)
                    .setRank(shortcuts.size())
                    .build());
        }
        manager.setDynamicShortcuts(shortcuts);
    }
}
