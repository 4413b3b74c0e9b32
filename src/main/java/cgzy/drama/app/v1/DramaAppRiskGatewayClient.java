/*
 * Declares one RPC that submits a client risk report and receives a ClientRiskEvent message back
 * instead of Empty.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

import identity.ClientRiskEvent;
import identity.ReportClientRiskEventRequest;

public interface DramaAppRiskGatewayClient extends Service {
  GrpcCall<ReportClientRiskEventRequest, ClientRiskEvent> ReportClientRiskEvent();
}
