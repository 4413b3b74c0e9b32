/*
 * Declares profile read and update RPCs; both return UserInfo, so an update replies in the same
 * shape as a read.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

import identity.GetProfileRequest;
import identity.UpdateProfileRequest;
import identity.UserInfo;

public interface DramaAppProfileGatewayClient extends Service {
  GrpcCall<GetProfileRequest, UserInfo> GetProfile();

  GrpcCall<UpdateProfileRequest, UserInfo> UpdateProfile();
}
