/*
 * Declares the notification gateway: registering and unregistering a device, reporting an opened
 * notification, and reading or updating preferences, each as a GrpcCall factory with its own
 * request type.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

import notifications.DeviceRegistration;
import notifications.GetPreferencesRequest;
import notifications.NotificationPreferences;
import notifications.RegisterDeviceRequest;
import notifications.ReportOpenedRequest;
import notifications.ReportOpenedResponse;
import notifications.UnregisterDeviceRequest;
import notifications.UnregisterDeviceResponse;
import notifications.UpdatePreferencesRequest;

public interface DramaAppNotificationGatewayClient extends Service {
  /**
   * GetPreferences and UpdatePreferences both return NotificationPreferences, so an update's reply
   * has the same shape as a read.
   */
  GrpcCall<GetPreferencesRequest, NotificationPreferences> GetPreferences();

  GrpcCall<RegisterDeviceRequest, DeviceRegistration> RegisterDevice();

  GrpcCall<ReportOpenedRequest, ReportOpenedResponse> ReportOpened();

  GrpcCall<UnregisterDeviceRequest, UnregisterDeviceResponse> UnregisterDevice();

  GrpcCall<UpdatePreferencesRequest, NotificationPreferences> UpdatePreferences();
}
