package unnamed

/** DAO of request_task_table (implemented by RequestTaskDaoImpl). */
interface IdentifyNumDao {
    fun insertTask(entity: IdentifyNumEntity)
    fun deleteTask(entity: IdentifyNumEntity)
    fun getAllTasks(): List<IdentifyNumEntity>
}
