package unnamed;

/** OpenCodeClient's companion object (the Kotlin `Companion`, under the name the code gives it); nothing calls a member of it. */
public final class RequestBuilder {
}
