package unnamed

import java.io.File

/** A command to run inside a slot's rootfs (message 2): argv, working dir, environment, binds, temp dir, timeout. */
data class ExecRequest(
    val argv: List<String>,
    val cwd: String,
    val env: Map<String, String>,
    val binds: List<Pair<File, String>>,
    val tmpDir: File,
    val timeoutMs: Long,
)

/** A slot command's exit code and the tail of its output (message 102). */
data class ExecResult(val tail: String, val code: Int)
