/*
 * Declares three analytics reporting RPCs, each returning a GrpcCall whose request type is its own
 * and whose response is always the payload-less Empty message.
 */
package cgzy.drama.app.v1;

import analytics.ReportClickEventRequest;
import analytics.ReportPageViewEventRequest;
import analytics.ReportSearchEventRequest;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

import common.Empty;

public interface DramaAppAnalyticsGatewayClient extends Service {
  GrpcCall<ReportClickEventRequest, Empty> ReportClickEvent();

  GrpcCall<ReportPageViewEventRequest, Empty> ReportPageViewEvent();

  GrpcCall<ReportSearchEventRequest, Empty> ReportSearchEvent();
}
