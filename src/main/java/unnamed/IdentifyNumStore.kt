package unnamed

/** A local store that also takes the cloud client's answers. */
abstract class IdentifyNumStore : LocalDataSource, LocalCallback
