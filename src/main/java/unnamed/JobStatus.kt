package unnamed

/** Where a chat's runtime stands, in the order the chat screen's status label follows (BufferedAction there). */
enum class JobStatus { STOPPED, QUEUED, STARTING, READY, FAILED }
