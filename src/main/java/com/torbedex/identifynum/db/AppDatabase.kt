/*
 * Declares the Room database with three entity tables at schema version 3, upgraded automatically
 * from 1 to 2 and 2 to 3, and shares one instance per process through getDatabase.
 */
package com.torbedex.identifynum.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.IdentifyNumDao
import unnamed.IdentifyNumEntity
import unnamed.IdentifyNumber
import unnamed.IdentifyNumberDao
import unnamed.MarisaFileInfoDao

@Database(
    entities = [IdentifyNumEntity::class, IdentifyNumber::class, MarisaFileInfo::class],
    version = 3,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3)
    ]
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getFileInfoDao(): IdentifyNumberDao
    abstract fun getParamsDao(): MarisaFileInfoDao
    abstract fun getNumDao(): IdentifyNumDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, "identify-number-db")
                .build()
        }

        fun getDatabase(context: Context): AppDatabase {
            var db = instance
            if (db == null) {
                // double-checked locking so only one database instance is built
                synchronized(this) {
                    // Re-read under the lock, since another thread may have built the database
                    // after the first check.
                    db = instance
                    if (db == null) {
                        db = buildDatabase(context)
                        instance = db
                    }
                }
            }
            // Both paths leave db non-null, so the assertion cannot throw.
            return db!!
        }
    }

}
