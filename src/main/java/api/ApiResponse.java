/*
 * Wraps one result for display: a status that must not be null, the payload, and an error message.
 */
package api;

import org.alnevia.enums.Status;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponse<T> {
    public final Status status;
    public final T data;
    public final ErrorMessage error;

    public ApiResponse(Status status, T data, ErrorMessage errorMessage) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.error = errorMessage;
    }

    /**
     * The state a screen shows while its request runs.
     */
    public static <T> ApiResponse<T> loading() {
        // Loading has no data but gets a fresh ErrorMessage instead of null, so readers need no
        // null check on error here.
        return new ApiResponse<>(Status.LOADING, null, new ErrorMessage());
    }
}
