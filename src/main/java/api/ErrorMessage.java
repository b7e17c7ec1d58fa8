package api;

/**
 * Error payload whose single field defaults to an empty string, never null unless the parser sets
 * it.
 */
public final class ErrorMessage {
    // Gson matches the JSON key against this field's name.
    public String message = "";
}
