package api;

import org.alnevia.enums.Status;

import ub.g_2;

/**
 * Holds a status with either data or an error; status must not be null, while data and error may
 * be.
 */
public final class ApiResponse<T> {
    public final Status status;
    public final T data;
    public final ErrorMessage error;

    public ApiResponse(Status status, T t, ErrorMessage errorMessage) {
        g_2.f("status", status);
        this.status = status;
        this.data = t;
        this.error = errorMessage;
    }
}
