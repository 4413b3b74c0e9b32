// Stand-in of the app's backend (the gRPC gateway): the catalog it serves, read from catalog.json
// beside this file. Series, seasons, episodes, categories, home blocks, rank boards, paywall rules
// and the membership catalog; the Wire messages the gateway answers with are built here.
package standin.gateway

import discovery.SearchHit
import drama.EpisodeSummary
import drama.PaywallRule
import drama.Season
import drama.SeriesDetail
import drama.SeriesSummary
import java.awt.Color
import java.io.File
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject

class Paywall(val unlockMode: String, val freeEpisodes: Int, val vipRequired: Boolean, val coinPrice: Int)

class Episode(val id: String, val seriesId: String, val no: Int, val seasonNo: Int, val title: String, val durationMs: Int, val releasedAt: Instant)

class Series(
    val id: String,
    val slug: String,
    val title: String,
    val titleEn: String,
    val synopsis: String,
    val color: Color,
    val clip: String,
    val popularity: Double,
    val rating: Double,
    val releasedAt: Instant,
    val categories: List<String>,
    val tags: List<String>,
    val paywall: Paywall,
    val seasons: List<Pair<String, List<Episode>>>,
) {
    val episodes: List<Episode> = seasons.flatMap { it.second }

    fun isFree(episode: Episode) = paywall.unlockMode == "free" || episode.no <= paywall.freeEpisodes
}

class HomeBlock(val key: String, val title: String, val sortOrder: Int, val minItems: Int, val maxItems: Int, val seriesIds: List<String>)

class RankBoard(val code: String, val sort: String, val listed: List<Pair<String, Double>>)

class Level(val code: String, val name: String, val sortOrder: Int, val enabled: Boolean)

class Benefit(val code: String, val name: String, val description: String, val scope: String, val sortOrder: Int, val enabled: Boolean)

class Product(
    val id: String,
    val sku: String,
    val version: Int,
    val status: String,
    val name: String,
    val description: String,
    val level: String,
    val amountMinor: Long,
    val originalAmountMinor: Long,
    val currency: String,
    val billingMode: String,
    val billingPeriod: String,
    val periodCount: Int,
    val durationDays: Long,
    val storeProductId: String,
    val basePlanId: String,
    val purchaseOptionId: String,
    val benefits: List<String>,
) {
    val published get() = status == "published"
}

class Catalog(file: File) {
    private val root = JSONObject(file.readText())
    val appCode: String = root.getString("app_code")
    /** Category codes in sort order. */
    val categories: List<Pair<String, Int>> = root.getJSONArray("categories").objects()
        .map { it.getString("code") to it.getInt("sort_order") }.sortedBy { it.second }
    val series: List<Series> = root.getJSONArray("series").objects().map(::readSeries)
    private val seriesById = series.associateBy { it.id }
    private val episodesById = series.flatMap { it.episodes }.associateBy { it.id }
    val homeBlocks: List<HomeBlock> = root.getJSONArray("home_blocks").objects().map {
        HomeBlock(it.getString("key"), it.getString("title"), it.getInt("sort_order"), it.optInt("min_items", 1),
            it.optInt("max_items", 10), it.getJSONArray("series").strings())
    }.sortedBy { it.sortOrder }
    val boards: Map<String, RankBoard> = root.getJSONArray("rank_boards").objects().associate { board ->
        val listed = board.optJSONArray("items")?.let { items ->
            (0 until items.length()).map { items.getJSONArray(it).let { pair -> pair.getString(0) to pair.getDouble(1) } }
        }.orEmpty()
        board.getString("code") to RankBoard(board.getString("code"), board.getString("sort"), listed)
    }
    private val membership = root.getJSONObject("membership")
    val catalogRevision: String = membership.getString("catalog_revision")
    val levels: List<Level> = membership.getJSONArray("levels").objects().map {
        Level(it.getString("code"), it.getString("name"), it.getInt("sort_order"), it.optBoolean("enabled", true))
    }.sortedBy { it.sortOrder }
    val benefits: List<Benefit> = membership.getJSONArray("benefits").objects().map {
        Benefit(it.getString("code"), it.getString("name"), it.getString("description"), it.getString("scope"),
            it.getInt("sort_order"), it.optBoolean("enabled", true))
    }.sortedBy { it.sortOrder }
    val products: List<Product> = membership.getJSONArray("products").objects().map {
        Product(
            it.getString("id"), it.getString("sku"), it.getInt("version"), it.getString("status"), it.getString("name"),
            it.getString("description"), it.getString("level"), it.getLong("amount_minor"), it.optLong("original_amount_minor", 0),
            it.getString("currency"), it.getString("billing_mode"), it.getString("billing_period"), it.getInt("period_count"),
            it.getLong("duration_days"), it.getString("store_product_id"), it.optString("base_plan_id"),
            it.optString("purchase_option_id"), it.getJSONArray("benefits").strings(),
        )
    }

    init {
        require(seriesById.size == series.size) { "duplicate series ids in $file" }
        val categoryCodes = categories.map { it.first }.toSet()
        series.forEach { s ->
            require(s.episodes.isNotEmpty()) { "series ${s.id} has no episodes" }
            require(categoryCodes.containsAll(s.categories)) { "series ${s.id} has an unknown category" }
        }
        homeBlocks.forEach { block -> block.seriesIds.forEach { require(it in seriesById) { "home block ${block.key}: unknown series $it" } } }
        boards.values.forEach { board ->
            require(board.sort in setOf("popularity", "released", "rating", "listed")) { "board ${board.code}: unknown sort ${board.sort}" }
            board.listed.forEach { require(it.first in seriesById) { "board ${board.code}: unknown series ${it.first}" } }
        }
        val levelCodes = levels.map { it.code }.toSet()
        val benefitCodes = benefits.map { it.code }.toSet()
        require(products.map { it.id }.toSet().size == products.size) { "duplicate product ids" }
        products.forEach { p ->
            require(p.level in levelCodes && benefitCodes.containsAll(p.benefits)) { "product ${p.id}: unknown level or benefit" }
            require(p.billingMode == "subscription" && p.basePlanId.isNotBlank() || p.billingMode != "subscription" && p.purchaseOptionId.isNotBlank()) {
                "product ${p.id}: a subscription needs base_plan_id, a one-time product purchase_option_id"
            }
        }
    }

    fun series(id: String): Series? = seriesById[id]
    fun episode(id: String): Episode? = episodesById[id]

    /** The board's rows, best first, as (series, score). */
    fun boardRows(board: RankBoard): List<Pair<Series, Double>> = when (board.sort) {
        "popularity" -> series.map { it to it.popularity }.sortedByDescending { it.second }
        "rating" -> series.map { it to it.rating }.sortedByDescending { it.second }
        "released" -> series.sortedByDescending { it.releasedAt }.map { it to it.releasedAt.epochSecond.toDouble() }
        else -> board.listed.map { (id, score) -> seriesById.getValue(id) to score }.sortedByDescending { it.second }
    }

    /** The newest published version of a sku, or the version whose id is given. */
    fun product(idOrSku: String): Product? =
        products.firstOrNull { it.id == idOrSku } ?: products.filter { it.sku == idOrSku && it.published }.maxByOrNull { it.version }

    // ---- Wire messages

    fun summary(s: Series, coverUrl: String) = SeriesSummary(
        series_id = s.id, app_code = appCode, slug = s.slug, status = "published", title = s.title, synopsis = s.synopsis,
        default_locale = "zh-CN", total_episodes = s.episodes.size, popularity_score = s.popularity, released_at = s.releasedAt,
        cover_url = coverUrl,
    )

    fun rule(s: Series) = PaywallRule(
        series_id = s.id, unlock_mode = s.paywall.unlockMode, free_episode_count = s.paywall.freeEpisodes,
        coin_price_per_episode = s.paywall.coinPrice, vip_required = s.paywall.vipRequired,
    )

    fun episodeSummary(e: Episode): EpisodeSummary {
        val s = seriesById.getValue(e.seriesId)
        return EpisodeSummary(
            episode_id = e.id, series_id = e.seriesId, episode_no = e.no, title = e.title, duration_ms = e.durationMs,
            status = "published", is_free_preview = s.isFree(e), asset_group_id = "ag-${e.id}", released_at = e.releasedAt,
            source_kind = "original", slice_start_ms = 0, slice_end_ms = 0,
        )
    }

    fun detail(s: Series, coverUrl: String) = SeriesDetail(
        summary = summary(s, coverUrl),
        paywall = rule(s),
        seasons = s.seasons.mapIndexed { index, (title, episodes) ->
            Season(season_id = "${s.id}-s${index + 1}", season_no = index + 1, title = title, episodes = episodes.map(::episodeSummary))
        },
        category_codes = s.categories,
        tag_codes = s.tags,
    )

    fun hit(s: Series, coverUrl: String) = SearchHit(
        series_id = s.id, title = s.title, synopsis_excerpt = excerpt(s.synopsis), popularity = s.popularity,
        cover_url = coverUrl, category_codes = s.categories,
    )

    private fun excerpt(text: String) = if (text.length <= 80) text else text.take(79).trimEnd() + "…"

    private fun readSeries(o: JSONObject): Series {
        val id = o.getString("id")
        val released = Instant.parse(o.getString("released_at"))
        val duration = o.getInt("episode_duration_ms")
        var no = 0
        val seasons = o.getJSONArray("seasons").objects().mapIndexed { seasonIndex, season ->
            season.getString("title") to season.getJSONArray("episodes").strings().map { title ->
                no++
                // Episodes come out one day apart, from the series' release date.
                Episode("$id-e%02d".format(no), id, no, seasonIndex + 1, title, duration, released.plusSeconds(86_400L * (no - 1)))
            }
        }
        val paywall = o.getJSONObject("paywall").let {
            Paywall(it.getString("unlock_mode"), it.getInt("free_episode_count"), it.optBoolean("vip_required"), it.optInt("coin_price_per_episode"))
        }
        require(paywall.unlockMode in setOf("free", "ad", "vip")) { "series $id: unknown unlock_mode ${paywall.unlockMode}" }
        return Series(
            id, o.getString("slug"), o.getString("title"), o.optString("title_en"), o.getString("synopsis"),
            Color.decode(o.getString("color")), o.getString("clip"), o.getDouble("popularity"), o.getDouble("rating"), released,
            o.getJSONArray("categories").strings(), o.optJSONArray("tags")?.strings().orEmpty(), paywall, seasons,
        )
    }
}

private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }
private fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }
