package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 2 added the downloaded dictionary files table. */
class AutoMigrationFrom1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `marisa_file_info_table` (`url` TEXT NOT NULL, `file_md5` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`url`))")
    }
}
