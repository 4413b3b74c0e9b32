package com.drarovel.shortplay.api.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

/**
 * Wire client for the analytics service. Each call of ReportEvents builds a new GrpcCall, which
 * can be executed only once.
 */
public final class GrpcAnalyticsServiceClient implements AnalyticsServiceClient {
  private final GrpcClient client;

  public GrpcAnalyticsServiceClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public final GrpcCall<AnalyticsRequest, AnalyticsResponse> ReportEvents() {
    return client.<AnalyticsRequest, AnalyticsResponse>newCall(new GrpcMethod<>(
        "/com.drarovel.shortplay.api.v1.AnalyticsService/ReportEvents",
        AnalyticsRequest.ADAPTER,
        AnalyticsResponse.ADAPTER
    ));
  }
}
