/*
 * Creates and migrates an SQLite schema of six tables. SQLiteOpenHelper calls onCreate for a new
 * database and onUpgrade when the stored version is lower than the one passed to the constructor.
 * onUpgrade reaches the current shape by adding columns with ALTER TABLE and re-running CREATE
 * TABLE IF NOT EXISTS for tables an older database may lack. Apart from each table's _id key and
 * sort_key, every column is TEXT, so prices, rates and counts are stored as strings.
 */
package com.torsario.ULife.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torsario.ULife.OS.UlifeLogUtil;
import com.torsario.ULife.util.ULifeConstants;

public class ULifeDbHelper extends SQLiteOpenHelper {
    /**
     * Passes a null CursorFactory, so queries use the default cursor; the database file is only
     * opened or created when a readable or writable database is first requested.
     */
    public ULifeDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        UlifeLogUtil.i(ULifeConstants.LOG_TAG, "ULifeDbHelper onCreate ");
        // The column lists built here have to match what onUpgrade ends with, so that new and
        // upgraded installs share one schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " ulife_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "country TEXT,"
                + "operation TEXT,"
                + "ussd_code TEXT,"
                + "ussd_name TEXT,"
                + "mcc_mnc TEXT,"
                + "ussd_level TEXT,"
                + "ussd_icon_link TEXT,"
                + "data_bundle_total TEXT,"
                + "data_bundle_money TEXT,"
                + "data_bundle_limit TEXT,"
                + "sort_key INTEGER"
                + ");");
        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " history_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "operation TEXT,"
                + "name_or_number TEXT,"
                + "number TEXT,"
                + "mcc_mnc TEXT,"
                + "ussd_level TEXT,"
                + "frequency TEXT,"
                + "when_use TEXT"
                + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " custom_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "country TEXT,"
                + "operation TEXT,"
                + "ussd_code TEXT,"
                + "ussd_name TEXT,"
                + "mcc_mnc TEXT,"
                + "ussd_level TEXT"
                + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " cloud_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "operation TEXT,"
                + "after_what TEXT,"
                + "ussd_code TEXT,"
                + "ussd_name TEXT,"
                + "mcc_mnc TEXT,"
                + "ussd_level TEXT,"
                + "is_preset TEXT,"
                + "ussd_icon_link TEXT,"
                + "ad_bg_link TEXT,"
                + "ad_todo_link TEXT,"
                + "pinned_icon_link TEXT,"
                + "pinned_todo_link TEXT,"
                + "pinned_name TEXT,"
                + "behavior TEXT,"
                + "update_type TEXT,"
                + "update_token TEXT"
                + ");");

        // Here currency is part of the CREATE statement; onUpgrade creates this table without it
        // and adds it afterwards with ALTER.
        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " merchant_preset_topup_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "countryCode TEXT,"
                + "operatorCode TEXT,"
                + "bizType TEXT,"
                + "name TEXT,"
                + "goodsDesc TEXT,"
                + "price TEXT,"
                + "packageId TEXT,"
                + "currency TEXT"
                + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " ulife_merchant_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tag TEXT,"
                + "countryCode TEXT,"
                + "bizType TEXT,"
                + "operator TEXT,"
                + "product TEXT,"
                + "originalPrice TEXT,"
                + "actualPrice TEXT,"
                + "packageId TEXT,"
                + "goodsDesc TEXT,"
                + "discountRate TEXT"
                + ");");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UlifeLogUtil.i(ULifeConstants.LOG_TAG, " ULifeDbHelper onUpgrade oldVersion " + oldVersion + " newVersion " + newVersion);
        // Applies only when upgrading from versions 1 to 5; both ALTERs share one try, so if the
        // first one throws, the second is not attempted.
        if(oldVersion < 6 && oldVersion > 0
        ){
            try{
                db.execSQL(" ALTER TABLE ulife_table ADD ussd_icon_link TEXT");
                db.execSQL(" ALTER TABLE ulife_table ADD sort_key INTEGER");
            }catch (Exception e){
                UlifeLogUtil.i(ULifeConstants.LOG_TAG, " ULifeDbHelper onUpgrade Ex" + e.toString());
            }

         }
        // Adds the data bundle columns to ulife_table. Each ALTER is tried on its own, so a column
        // that already exists is skipped without stopping the others.
        for (String column : new String[]{"data_bundle_total", "data_bundle_money", "data_bundle_limit"}) {
            // Runs on every upgrade, whatever oldVersion is, so each column is attempted even on
            // databases that already have it.
            try {
                db.execSQL(" ALTER TABLE ulife_table ADD " + column + " TEXT");
            } catch (Exception e) {
                UlifeLogUtil.i(ULifeConstants.LOG_TAG, " ULifeDbHelper onUpgrade Ex" + e.toString());
            }
        }
        //add custom_table
        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " custom_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "country TEXT,"
                + "operation TEXT,"
                + "ussd_code TEXT,"
                + "ussd_name TEXT,"
                + "mcc_mnc TEXT,"
                + "ussd_level TEXT"
                + ");");
        // Each CREATE here only acts when the table is missing; a table that already exists keeps
        // its columns unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " cloud_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "operation TEXT,"
                + "after_what TEXT,"
                + "ussd_code TEXT,"
                + "ussd_name TEXT,"
                + "mcc_mnc TEXT,"
                + "ussd_level TEXT,"
                + "is_preset TEXT,"
                + "ussd_icon_link TEXT,"
                + "ad_bg_link TEXT,"
                + "ad_todo_link TEXT,"
                + "pinned_icon_link TEXT,"
                + "pinned_todo_link TEXT,"
                + "pinned_name TEXT,"
                + "behavior TEXT,"
                + "update_type TEXT,"
                + "update_token TEXT"
                + ");");

        // Created without currency; the step below adds that column for older databases.
        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " merchant_preset_topup_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "countryCode TEXT,"
                + "operatorCode TEXT,"
                + "bizType TEXT,"
                + "name TEXT,"
                + "goodsDesc TEXT,"
                + "price TEXT,"
                + "packageId TEXT"
                + ");");

        // Example: upgrading from version 7 creates this table above if it is absent, then adds
        // currency here; from version 9 or later this step is skipped.
        if (oldVersion < 9) {
            db.execSQL(" ALTER TABLE merchant_preset_topup_table ADD currency TEXT");
        }

        // Same columns as in onCreate, so a database that never had this table ends up matching a
        // new install.
        db.execSQL("CREATE TABLE IF NOT EXISTS"
                + " ulife_merchant_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tag TEXT,"
                + "countryCode TEXT,"
                + "bizType TEXT,"
                + "operator TEXT,"
                + "product TEXT,"
                + "originalPrice TEXT,"
                + "actualPrice TEXT,"
                + "packageId TEXT,"
                + "goodsDesc TEXT,"
                + "discountRate TEXT"
                + ");");
    }

    /**
     * An empty override replaces SQLiteOpenHelper's default, which throws on downgrade; opening
     * with a lower version leaves the schema as it is.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
