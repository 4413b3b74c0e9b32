/*
 * Creates an unsent Wire gRPC call for the single ReportClientRiskEvent method of the
 * DramaAppRiskGateway service. It pairs that route with the request adapter and the
 * ClientRiskEvent response adapter, and the returned call can be executed once.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import identity.ClientRiskEvent;
import identity.ReportClientRiskEventRequest;

public final class GrpcDramaAppRiskGatewayClient implements DramaAppRiskGatewayClient {
  private final GrpcClient client;

  public GrpcDramaAppRiskGatewayClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public GrpcCall<ReportClientRiskEventRequest, ClientRiskEvent> ReportClientRiskEvent() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppRiskGateway/ReportClientRiskEvent",
        ReportClientRiskEventRequest.ADAPTER,
        ClientRiskEvent.ADAPTER));
  }
}
