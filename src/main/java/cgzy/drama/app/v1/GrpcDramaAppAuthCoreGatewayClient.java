/*
 * Implements the auth gateway interface on a Wire GrpcClient given at construction. Every method
 * follows one pattern: pair the route string with the request type's ADAPTER for encoding and the
 * response type's ADAPTER for decoding, wrap them in a GrpcMethod, and return a fresh call from
 * the shared client.
 */
package cgzy.drama.app.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import common.Empty;

import identity.AccountDeletionAccepted;
import identity.DeleteAccountRequest;
import identity.ExchangeOAuthCodeRequest;
import identity.LoginRequest;
import identity.LogoutRequest;
import identity.RegisterRequest;
import identity.StartOAuthRequest;
import identity.StartOAuthResponse;
import identity.TokenResponse;

public final class GrpcDramaAppAuthCoreGatewayClient implements DramaAppAuthCoreGatewayClient {
  /**
   * The only field, set once and reused by all six methods, so every auth call uses the same
   * connection settings.
   */
  private final GrpcClient client;

  public GrpcDramaAppAuthCoreGatewayClient(GrpcClient client) {
    this.client = client;
  }

  @Override
  public final GrpcCall<DeleteAccountRequest, AccountDeletionAccepted> DeleteAccount() {
    // Deletion replies with AccountDeletionAccepted rather than Empty, so the result carries its
    // own message for the caller to decode.
    return client.<DeleteAccountRequest, AccountDeletionAccepted>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppAuthCoreGateway/DeleteAccount",
        DeleteAccountRequest.ADAPTER,
        AccountDeletionAccepted.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<ExchangeOAuthCodeRequest, TokenResponse> ExchangeOAuthCode() {
    return client.<ExchangeOAuthCodeRequest, TokenResponse>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppAuthCoreGateway/ExchangeOAuthCode",
        ExchangeOAuthCodeRequest.ADAPTER,
        TokenResponse.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<LoginRequest, TokenResponse> Login() {
    // TokenResponse.ADAPTER decodes here as in Register and ExchangeOAuthCode, so a change to that
    // message affects all three sign-in calls.
    return client.<LoginRequest, TokenResponse>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppAuthCoreGateway/Login",
        LoginRequest.ADAPTER,
        TokenResponse.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<LogoutRequest, Empty> Logout() {
    // Logout's reply is Empty, so success is signaled only by the call completing without error.
    return client.<LogoutRequest, Empty>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppAuthCoreGateway/Logout",
        LogoutRequest.ADAPTER,
        Empty.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<RegisterRequest, TokenResponse> Register() {
    return client.<RegisterRequest, TokenResponse>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppAuthCoreGateway/Register",
        RegisterRequest.ADAPTER,
        TokenResponse.ADAPTER
    ));
  }

  @Override
  public final GrpcCall<StartOAuthRequest, StartOAuthResponse> StartOAuth() {
    return client.<StartOAuthRequest, StartOAuthResponse>newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppAuthCoreGateway/StartOAuth",
        StartOAuthRequest.ADAPTER,
        StartOAuthResponse.ADAPTER
    ));
  }
}
