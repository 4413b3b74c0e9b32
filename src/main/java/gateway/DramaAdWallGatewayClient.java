package gateway;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

import drama.AdViewRecord;
import drama.CheckAdWallRequest;
import drama.CheckAdWallResponse;
import drama.CompleteAdViewRequest;
import drama.RecordAdViewRequest;

/**
 * The ad wall in front of locked episodes: whether an ad must be watched first, and the record of
 * a watched ad. AdWallApi reaches this through GrpcClient.create, which finds
 * GrpcDramaAdWallGatewayClient by name.
 */
public interface DramaAdWallGatewayClient extends Service {
  GrpcCall<CheckAdWallRequest, CheckAdWallResponse> CheckAdWall();

  /**
   * Starts the record of one ad view. The reply carries the view_id that CompleteAdView takes.
   */
  GrpcCall<RecordAdViewRequest, AdViewRecord> RecordAdView();

  GrpcCall<CompleteAdViewRequest, AdViewRecord> CompleteAdView();
}
