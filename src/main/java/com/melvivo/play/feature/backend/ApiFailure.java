package com.melvivo.play.feature.backend;

import com.melvivo.play.feature.backend.model.ApiStatus;

/**
 * Thrown when the backend reports a failure; {@link #getStatus()} carries the
 * status it reported.
 */
public final class ApiFailure extends Exception {
    public static final int $stable = 8;
    private final ApiStatus status;

    /**
     * The message becomes the exception's message; the status is kept separately for callers to
     * read.
     */
    public ApiFailure(ApiStatus status, String message) {
        super(message);
        this.status = status;
    }

    public final ApiStatus getStatus() {
        return this.status;
    }
}
