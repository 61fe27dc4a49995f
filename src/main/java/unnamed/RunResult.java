package unnamed;

/** The run whose log DispatchLambda2's kind 6 shows (ContentRenderer.runView; no member of it is read). */
public final class RunResult {
}
