/*
 * A Room data-access interface that writes and reads IdentifyNumber rows in identify_number_table,
 * with lookup by fm_num.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface IdentifyNumberDao {

    /**
     * A row with a conflicting key replaces the existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(identifyNumber: IdentifyNumber)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(identifyNumber: IdentifyNumber)

    /**
     * Returns null when no row has that fm_num.
     */
    @Query("SELECT * from identify_number_table WHERE fm_num == :fmNum")
    fun findByFmNum(fmNum: String): IdentifyNumber?

    @Delete
    fun delete(identifyNumber: IdentifyNumber)
}
