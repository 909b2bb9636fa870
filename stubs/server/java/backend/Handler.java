package backend;

/** Answers one act: returns the reply body (JSON text, see Json). */
public interface Handler {
    String handle(Request q) throws Exception;
}
