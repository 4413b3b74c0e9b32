/*
 * Builds Wire gRPC calls for the five methods of the DramaAppNotificationGateway service. Each
 * method binds a fixed route to a request encoder and a response decoder, then creates the call
 * through the injected GrpcClient without sending it. The client is the only shared state, and
 * each returned call can be executed once.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import notifications.DeviceRegistration;
import notifications.GetPreferencesRequest;
import notifications.NotificationPreferences;
import notifications.RegisterDeviceRequest;
import notifications.ReportOpenedRequest;
import notifications.ReportOpenedResponse;
import notifications.UnregisterDeviceRequest;
import notifications.UnregisterDeviceResponse;
import notifications.UpdatePreferencesRequest;

public final class GrpcDramaAppNotificationGatewayClient implements DramaAppNotificationGatewayClient {
  /**
   * Every method in this class creates its call through this client.
   */
  private final GrpcClient client;

  public GrpcDramaAppNotificationGatewayClient(GrpcClient client) {
    this.client = client;
  }

  /**
   * A new call is built on each invocation, because a Wire GrpcCall cannot be executed twice.
   */
  @Override
  public GrpcCall<GetPreferencesRequest, NotificationPreferences> GetPreferences() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppNotificationGateway/GetPreferences",
        GetPreferencesRequest.ADAPTER,
        NotificationPreferences.ADAPTER));
  }

  /**
   * UpdatePreferences decodes into the same NotificationPreferences type as GetPreferences, so its
   * reply can replace a copy held from GetPreferences directly.
   */
  @Override
  public GrpcCall<UpdatePreferencesRequest, NotificationPreferences> UpdatePreferences() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppNotificationGateway/UpdatePreferences",
        UpdatePreferencesRequest.ADAPTER,
        NotificationPreferences.ADAPTER));
  }

  /**
   * RegisterDevice answers with a DeviceRegistration message. UnregisterDevice and ReportOpened
   * each have their own response types.
   */
  @Override
  public GrpcCall<RegisterDeviceRequest, DeviceRegistration> RegisterDevice() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppNotificationGateway/RegisterDevice",
        RegisterDeviceRequest.ADAPTER,
        DeviceRegistration.ADAPTER));
  }

  @Override
  public GrpcCall<UnregisterDeviceRequest, UnregisterDeviceResponse> UnregisterDevice() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppNotificationGateway/UnregisterDevice",
        UnregisterDeviceRequest.ADAPTER,
        UnregisterDeviceResponse.ADAPTER));
  }

  @Override
  public GrpcCall<ReportOpenedRequest, ReportOpenedResponse> ReportOpened() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppNotificationGateway/ReportOpened",
        ReportOpenedRequest.ADAPTER,
        ReportOpenedResponse.ADAPTER));
  }
}
