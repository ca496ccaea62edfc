package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 3 added the offline dictionary's names in other languages. */
class AutoMigrationFrom2To3 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `identify_number_table` ADD COLUMN `offline_name_multi_language` TEXT NOT NULL DEFAULT ''")
    }
}
