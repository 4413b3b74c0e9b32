package com.drarovel.shortplay.api.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

/**
 * The analytics upload: one batch of queued events per call. The response tells how many were
 * accepted and, in its context, whether the batch as a whole was taken.
 */
public interface AnalyticsServiceClient extends Service {
  GrpcCall<AnalyticsRequest, AnalyticsResponse> ReportEvents();
}
