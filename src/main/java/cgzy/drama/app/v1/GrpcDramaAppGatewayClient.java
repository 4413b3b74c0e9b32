/*
 * Builds Wire gRPC call objects for the methods of the DramaAppGateway service. Each method pairs
 * a fixed "/service/method" route with an encoder for the request message and a decoder for the
 * response message, then passes that descriptor to the shared GrpcClient. Nothing goes over the
 * network here: the caller runs the returned GrpcCall with execute, executeBlocking or enqueue.
 * The only state is the injected client, so its transport and settings apply to every call, and
 * the methods can be called in any order.
 */
package cgzy.drama.app.v1;

import analytics.ReportClickEventRequest;
import analytics.ReportPageViewEventRequest;
import analytics.ReportSearchEventRequest;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

import common.Empty;

import discovery.GetHomeFeedRequest;
import discovery.GetHomeFeedResponse;
import discovery.GetRecommendationsRequest;
import discovery.GetRecommendationsResponse;
import discovery.GetSwipeCandidatesRequest;
import discovery.GetSwipeCandidatesResponse;
import discovery.ListBrowseCategoriesRequest;
import discovery.ListBrowseCategoriesResponse;
import discovery.ListRankBoardRequest;
import discovery.ListRankBoardResponse;
import discovery.SearchRequest;
import discovery.SearchResponse;

import drama.AddFavoriteRequest;
import drama.ClearHistoryRequest;
import drama.DeleteHistoryItemsRequest;
import drama.DramaMutateOk;
import drama.EpisodeSummary;
import drama.GetEpisodeRequest;
import drama.GetPlaybackGateRequest;
import drama.GetPlaybackProgressRequest;
import drama.GetSeriesRequest;
import drama.ListCategoriesRequest;
import drama.ListCategoriesResponse;
import drama.ListEpisodesRequest;
import drama.ListEpisodesResponse;
import drama.ListFavoritesRequest;
import drama.ListFavoritesResponse;
import drama.ListHistoryRequest;
import drama.ListHistoryResponse;
import drama.ListSeriesByCategoryRequest;
import drama.ListSeriesRequest;
import drama.ListSeriesResponse;
import drama.PlaybackGate;
import drama.ProgressItem;
import drama.RemoveFavoriteRequest;
import drama.ReportPlaybackProgressBatchRequest;
import drama.ResolveFeedEpisodesRequest;
import drama.ResolveFeedEpisodesResponse;
import drama.SeriesDetail;

import playback.AuthorizePlaybackRequest;
import playback.EndSessionRequest;
import playback.GetMediaManifestRequest;
import playback.MediaManifest;
import playback.PlaybackTicket;
import playback.RenewTicketRequest;
import playback.ReportPlaybackEventRequest;

/**
 * The class is final and holds only the client reference, so what each method returns depends only
 * on which method is called, never on earlier calls.
 */
public final class GrpcDramaAppGatewayClient implements DramaAppGatewayClient {
  /**
   * Every method creates its GrpcCall through this one client.
   */
  private final GrpcClient client;

  /**
   * The client is stored as given, with no null check. A null here shows up only as a
   * NullPointerException the first time a method builds a call.
   */
  public GrpcDramaAppGatewayClient(GrpcClient client) {
    this.client = client;
  }

  /**
   * A Wire GrpcCall can run only once, so each invocation builds a new descriptor and call. To
   * retry, request another call instead of re-executing the returned one.
   */
  @Override
  public GrpcCall<ListCategoriesRequest, ListCategoriesResponse> ListCategories() {
    // The path must match the server's fully qualified service and method name exactly, because
    // gRPC routes on this string. The two adapters must match the server's message definitions, or
    // fields are lost or misread when decoding.
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ListCategories",
        ListCategoriesRequest.ADAPTER,
        ListCategoriesResponse.ADAPTER));
  }

  /**
   * The response type is shared with ListSeriesByCategory, so code that handles one result can
   * handle the other.
   */
  @Override
  public GrpcCall<ListSeriesRequest, ListSeriesResponse> ListSeries() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ListSeries",
        ListSeriesRequest.ADAPTER,
        ListSeriesResponse.ADAPTER));
  }

  @Override
  public GrpcCall<ResolveFeedEpisodesRequest, ResolveFeedEpisodesResponse> ResolveFeedEpisodes() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ResolveFeedEpisodes",
        ResolveFeedEpisodesRequest.ADAPTER,
        ResolveFeedEpisodesResponse.ADAPTER));
  }

  @Override
  public GrpcCall<ListEpisodesRequest, ListEpisodesResponse> ListEpisodes() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ListEpisodes",
        ListEpisodesRequest.ADAPTER,
        ListEpisodesResponse.ADAPTER));
  }

  /**
   * The reply decodes straight into a PlaybackGate message, not a wrapper response type, so the
   * call's result is the gate itself.
   */
  @Override
  public GrpcCall<GetPlaybackGateRequest, PlaybackGate> GetPlaybackGate() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/GetPlaybackGate",
        GetPlaybackGateRequest.ADAPTER,
        PlaybackGate.ADAPTER));
  }

  @Override
  public GrpcCall<ListHistoryRequest, ListHistoryResponse> ListHistory() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ListHistory",
        ListHistoryRequest.ADAPTER,
        ListHistoryResponse.ADAPTER));
  }

  /**
   * ClearHistory decodes its reply with Empty's adapter, so success yields a message with no
   * fields. DeleteHistoryItems below returns a DramaMutateOk instead.
   */
  @Override
  public GrpcCall<ClearHistoryRequest, Empty> ClearHistory() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ClearHistory",
        ClearHistoryRequest.ADAPTER,
        Empty.ADAPTER));
  }

  /**
   * DeleteHistoryItems, ReportPlaybackProgressBatch and AddFavorite all decode into DramaMutateOk,
   * so one result handler can serve those three mutations.
   */
  @Override
  public GrpcCall<DeleteHistoryItemsRequest, DramaMutateOk> DeleteHistoryItems() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/DeleteHistoryItems",
        DeleteHistoryItemsRequest.ADAPTER,
        DramaMutateOk.ADAPTER));
  }

  @Override
  public GrpcCall<ReportPlaybackProgressBatchRequest, DramaMutateOk> ReportPlaybackProgressBatch() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ReportPlaybackProgressBatch",
        ReportPlaybackProgressBatchRequest.ADAPTER,
        DramaMutateOk.ADAPTER));
  }

  /**
   * The reply is a single ProgressItem, not a list response like ListHistory.
   */
  @Override
  public GrpcCall<GetPlaybackProgressRequest, ProgressItem> GetPlaybackProgress() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/GetPlaybackProgress",
        GetPlaybackProgressRequest.ADAPTER,
        ProgressItem.ADAPTER));
  }

  @Override
  public GrpcCall<ListFavoritesRequest, ListFavoritesResponse> ListFavorites() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ListFavorites",
        ListFavoritesRequest.ADAPTER,
        ListFavoritesResponse.ADAPTER));
  }

  @Override
  public GrpcCall<AddFavoriteRequest, DramaMutateOk> AddFavorite() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/AddFavorite",
        AddFavoriteRequest.ADAPTER,
        DramaMutateOk.ADAPTER));
  }

  /**
   * RemoveFavorite answers with Empty while AddFavorite answers with DramaMutateOk. Code handling
   * both must not expect the same result type.
   */
  @Override
  public GrpcCall<RemoveFavoriteRequest, Empty> RemoveFavorite() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/RemoveFavorite",
        RemoveFavoriteRequest.ADAPTER,
        Empty.ADAPTER));
  }

  /**
   * The reply decodes directly into SeriesDetail rather than into a response wrapper.
   */
  @Override
  public GrpcCall<GetSeriesRequest, SeriesDetail> GetSeries() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/GetSeries",
        GetSeriesRequest.ADAPTER,
        SeriesDetail.ADAPTER));
  }

  /**
   * The request and response types come from the discovery package, but the route still targets
   * the DramaAppGateway service.
   */
  @Override
  public GrpcCall<GetHomeFeedRequest, GetHomeFeedResponse> GetHomeFeed() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/GetHomeFeed",
        GetHomeFeedRequest.ADAPTER,
        GetHomeFeedResponse.ADAPTER));
  }

  @Override
  public GrpcCall<ListRankBoardRequest, ListRankBoardResponse> ListRankBoard() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ListRankBoard",
        ListRankBoardRequest.ADAPTER,
        ListRankBoardResponse.ADAPTER));
  }

  /**
   * This reuses ListSeriesResponse from ListSeries, so one decoded shape covers both the plain
   * listing and the category-filtered listing.
   */
  @Override
  public GrpcCall<ListSeriesByCategoryRequest, ListSeriesResponse> ListSeriesByCategory() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ListSeriesByCategory",
        ListSeriesByCategoryRequest.ADAPTER,
        ListSeriesResponse.ADAPTER));
  }

  @Override
  public GrpcCall<ListBrowseCategoriesRequest, ListBrowseCategoriesResponse> ListBrowseCategories() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ListBrowseCategories",
        ListBrowseCategoriesRequest.ADAPTER,
        ListBrowseCategoriesResponse.ADAPTER));
  }

  @Override
  public GrpcCall<GetRecommendationsRequest, GetRecommendationsResponse> GetRecommendations() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/GetRecommendations",
        GetRecommendationsRequest.ADAPTER,
        GetRecommendationsResponse.ADAPTER));
  }

  @Override
  public GrpcCall<GetSwipeCandidatesRequest, GetSwipeCandidatesResponse> GetSwipeCandidates() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/GetSwipeCandidates",
        GetSwipeCandidatesRequest.ADAPTER,
        GetSwipeCandidatesResponse.ADAPTER));
  }

  @Override
  public GrpcCall<SearchRequest, SearchResponse> Search() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/Search",
        SearchRequest.ADAPTER,
        SearchResponse.ADAPTER));
  }

  /**
   * The reply decodes directly into an EpisodeSummary.
   */
  @Override
  public GrpcCall<GetEpisodeRequest, EpisodeSummary> GetEpisode() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/GetEpisode",
        GetEpisodeRequest.ADAPTER,
        EpisodeSummary.ADAPTER));
  }

  /**
   * The request and reply types come from the playback package, while the route still goes through
   * DramaAppGateway.
   */
  @Override
  public GrpcCall<GetMediaManifestRequest, MediaManifest> GetMediaManifest() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/GetMediaManifest",
        GetMediaManifestRequest.ADAPTER,
        MediaManifest.ADAPTER));
  }

  /**
   * The three analytics report methods here each decode into Empty. Success therefore carries no
   * data beyond the absence of an error status.
   */
  @Override
  public GrpcCall<ReportPageViewEventRequest, Empty> ReportPageViewEvent() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ReportPageViewEvent",
        ReportPageViewEventRequest.ADAPTER,
        Empty.ADAPTER));
  }

  @Override
  public GrpcCall<ReportClickEventRequest, Empty> ReportClickEvent() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ReportClickEvent",
        ReportClickEventRequest.ADAPTER,
        Empty.ADAPTER));
  }

  @Override
  public GrpcCall<ReportSearchEventRequest, Empty> ReportSearchEvent() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ReportSearchEvent",
        ReportSearchEventRequest.ADAPTER,
        Empty.ADAPTER));
  }

  /**
   * AuthorizePlayback and RenewTicket both decode into PlaybackTicket, so a renewed ticket can
   * replace the first one without conversion.
   */
  @Override
  public GrpcCall<AuthorizePlaybackRequest, PlaybackTicket> AuthorizePlayback() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/AuthorizePlayback",
        AuthorizePlaybackRequest.ADAPTER,
        PlaybackTicket.ADAPTER));
  }

  @Override
  public GrpcCall<RenewTicketRequest, PlaybackTicket> RenewTicket() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/RenewTicket",
        RenewTicketRequest.ADAPTER,
        PlaybackTicket.ADAPTER));
  }

  /**
   * EndSession's reply is Empty, so the only outcome to check is whether the call failed.
   */
  @Override
  public GrpcCall<EndSessionRequest, Empty> EndSession() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/EndSession",
        EndSessionRequest.ADAPTER,
        Empty.ADAPTER));
  }

  /**
   * ReportPlaybackEvent also decodes into Empty, so, like the analytics reports, it returns no
   * data on success.
   */
  @Override
  public GrpcCall<ReportPlaybackEventRequest, Empty> ReportPlaybackEvent() {
    return client.newCall(new GrpcMethod<>(
        "/cgzy.drama.app.v1.DramaAppGateway/ReportPlaybackEvent",
        ReportPlaybackEventRequest.ADAPTER,
        Empty.ADAPTER));
  }
}
