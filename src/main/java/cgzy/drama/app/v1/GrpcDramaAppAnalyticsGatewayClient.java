/*
 * Implements the analytics gateway interface on a Wire GrpcClient passed to the constructor. Each
 * method builds a GrpcMethod from a fixed path and the request and response ADAPTERs, then asks
 * that client for a new call, which sends nothing until the caller executes it.
 */
package cgzy.drama.app.v1;

import analytics.ReportClickEventRequest;
import analytics.ReportPageViewEventRequest;
import analytics.ReportSearchEventRequest;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import common.Empty;

public final class GrpcDramaAppAnalyticsGatewayClient implements DramaAppAnalyticsGatewayClient {
  /**
   * Shared by all three methods, so its configuration decides where every report is sent.
   */
  private final GrpcClient client;

  public GrpcDramaAppAnalyticsGatewayClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public final GrpcCall<ReportClickEventRequest, Empty> ReportClickEvent() {
    // The path must match the server's /package.Service/Method name exactly; a typo here only
    // shows up as a failed call at run time.
    return client.<ReportClickEventRequest, Empty>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppAnalyticsGateway/ReportClickEvent",
        ReportClickEventRequest.ADAPTER,
        Empty.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<ReportPageViewEventRequest, Empty> ReportPageViewEvent() {
    return client.<ReportPageViewEventRequest, Empty>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppAnalyticsGateway/ReportPageViewEvent",
        ReportPageViewEventRequest.ADAPTER,
        Empty.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<ReportSearchEventRequest, Empty> ReportSearchEvent() {
    return client.<ReportSearchEventRequest, Empty>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppAnalyticsGateway/ReportSearchEvent",
        ReportSearchEventRequest.ADAPTER,
        Empty.ADAPTER
    ));
  }
}
