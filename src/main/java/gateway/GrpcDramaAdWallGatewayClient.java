/*
 * Turns each ad-wall operation into a Wire call: every method wraps one
 * /gateway.DramaAdWallGateway/ path and the adapters of its request and reply in a GrpcMethod and
 * passes it to the stored GrpcClient's newCall. The client is its only state.
 */
package gateway;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import drama.AdViewRecord;
import drama.CheckAdWallRequest;
import drama.CheckAdWallResponse;
import drama.CompleteAdViewRequest;
import drama.RecordAdViewRequest;

/**
 * GrpcClient.create(DramaAdWallGatewayClient::class) builds this class reflectively, so it keeps
 * exactly one constructor, taking the GrpcClient.
 */
public final class GrpcDramaAdWallGatewayClient implements DramaAdWallGatewayClient {
  private final GrpcClient client;

  public GrpcDramaAdWallGatewayClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public GrpcCall<CheckAdWallRequest, CheckAdWallResponse> CheckAdWall() {
    return client.newCall(new GrpcMethod<>(
        "/gateway.DramaAdWallGateway/CheckAdWall",
        CheckAdWallRequest.ADAPTER,
        CheckAdWallResponse.ADAPTER));
  }

  @Override
  public GrpcCall<RecordAdViewRequest, AdViewRecord> RecordAdView() {
    // RecordAdView and CompleteAdView both decode with AdViewRecord.ADAPTER, so the record read
    // back after completing has the same shape as the one returned when it was started.
    return client.newCall(new GrpcMethod<>(
        "/gateway.DramaAdWallGateway/RecordAdView",
        RecordAdViewRequest.ADAPTER,
        AdViewRecord.ADAPTER));
  }

  @Override
  public GrpcCall<CompleteAdViewRequest, AdViewRecord> CompleteAdView() {
    return client.newCall(new GrpcMethod<>(
        "/gateway.DramaAdWallGateway/CompleteAdView",
        CompleteAdViewRequest.ADAPTER,
        AdViewRecord.ADAPTER));
  }
}
