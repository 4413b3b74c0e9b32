/*
 * Declares the main app gateway for catalog browsing, discovery feeds and search, favorites and
 * watch history, playback authorization and progress, and event reporting, each as a method
 * returning a GrpcCall typed by its request and response. Types come from the analytics,
 * discovery, drama and playback packages and the shared Empty, and several responses are reused
 * across methods, so changing one message affects every method that returns it.
 */
package cgzy.drama.app.v1;

import analytics.ReportClickEventRequest;
import analytics.ReportPageViewEventRequest;
import analytics.ReportSearchEventRequest;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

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
 * Its three Report*Event methods carry the same request and response types as the dedicated
 * analytics gateway interface, so one request object can be passed to either interface's call.
 */
public interface DramaAppGatewayClient extends Service {
  GrpcCall<AddFavoriteRequest, DramaMutateOk> AddFavorite();

  /**
   * AuthorizePlayback and RenewTicket both yield PlaybackTicket, so a ticket from either can be
   * handled by the same code.
   */
  GrpcCall<AuthorizePlaybackRequest, PlaybackTicket> AuthorizePlayback();

  /**
   * Clearing history answers with Empty, while deleting selected items answers with DramaMutateOk,
   * so callers check the two results differently.
   */
  GrpcCall<ClearHistoryRequest, Empty> ClearHistory();

  GrpcCall<DeleteHistoryItemsRequest, DramaMutateOk> DeleteHistoryItems();

  GrpcCall<EndSessionRequest, Empty> EndSession();

  GrpcCall<GetEpisodeRequest, EpisodeSummary> GetEpisode();

  GrpcCall<GetHomeFeedRequest, GetHomeFeedResponse> GetHomeFeed();

  GrpcCall<GetMediaManifestRequest, MediaManifest> GetMediaManifest();

  GrpcCall<GetPlaybackGateRequest, PlaybackGate> GetPlaybackGate();

  /**
   * Reads back a single ProgressItem, whereas progress is sent through ReportPlaybackProgressBatch
   * as a batch.
   */
  GrpcCall<GetPlaybackProgressRequest, ProgressItem> GetPlaybackProgress();

  GrpcCall<GetRecommendationsRequest, GetRecommendationsResponse> GetRecommendations(
      );

  GrpcCall<GetSeriesRequest, SeriesDetail> GetSeries();

  GrpcCall<GetSwipeCandidatesRequest, GetSwipeCandidatesResponse> GetSwipeCandidates(
      );

  /**
   * ListBrowseCategories comes from the discovery package and ListCategories from the drama
   * package; despite the similar names they have separate request and response types.
   */
  GrpcCall<ListBrowseCategoriesRequest, ListBrowseCategoriesResponse> ListBrowseCategories(
      );

  GrpcCall<ListCategoriesRequest, ListCategoriesResponse> ListCategories();

  GrpcCall<ListEpisodesRequest, ListEpisodesResponse> ListEpisodes();

  GrpcCall<ListFavoritesRequest, ListFavoritesResponse> ListFavorites();

  GrpcCall<ListHistoryRequest, ListHistoryResponse> ListHistory();

  GrpcCall<ListRankBoardRequest, ListRankBoardResponse> ListRankBoard();

  GrpcCall<ListSeriesRequest, ListSeriesResponse> ListSeries();

  /**
   * Shares ListSeriesResponse with ListSeries, so results of both listings can go through one
   * handler.
   */
  GrpcCall<ListSeriesByCategoryRequest, ListSeriesResponse> ListSeriesByCategory();

  GrpcCall<RemoveFavoriteRequest, Empty> RemoveFavorite();

  GrpcCall<RenewTicketRequest, PlaybackTicket> RenewTicket();

  GrpcCall<ReportClickEventRequest, Empty> ReportClickEvent();

  GrpcCall<ReportPageViewEventRequest, Empty> ReportPageViewEvent();

  /**
   * Playback events answer with Empty, unlike the batched progress report, which returns
   * DramaMutateOk.
   */
  GrpcCall<ReportPlaybackEventRequest, Empty> ReportPlaybackEvent();

  GrpcCall<ReportPlaybackProgressBatchRequest, DramaMutateOk> ReportPlaybackProgressBatch();

  GrpcCall<ReportSearchEventRequest, Empty> ReportSearchEvent();

  GrpcCall<ResolveFeedEpisodesRequest, ResolveFeedEpisodesResponse> ResolveFeedEpisodes();

  GrpcCall<SearchRequest, SearchResponse> Search();
}
