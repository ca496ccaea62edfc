package unnamed

/** Base of a cloud client that queues the Repository's requests. */
abstract class AbstractRequestHandler : RemoteDataSource
