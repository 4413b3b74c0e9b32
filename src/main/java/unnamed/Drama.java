/*
 * Immutable value type for one short drama: id, title, optional artwork id, one-line detail,
 * genres, episode count, rating, cover and banner URLs, and an optional summary. The ten-argument
 * constructor stores every field as given. The seven-argument one fills the omitted fields and can
 * swap in defaults by mask bits. copy derives a variant of an existing instance. equals, hashCode
 * and toString all cover the ten fields in declaration order.
 */
package unnamed;

/**
 * 短剧基础信息。
 */
public final class Drama {
    /** 剧集主键 */
    public final String id;
    /** 剧集标题 */
    public final String title;
    /** 本地封面资源 ID，可为空 */
    public final Integer artwork;
    /** 一句话简介 */
    public final String detail;
    /** 题材标签 */
    public final String genres;
    /** 总集数 */
    public final int episodes;
    /** 评分 */
    public final double rating;
    /** 封面图 URL */
    public final String coverUrl;
    /** 横幅背景图 URL */
    public final String bannerUrl;
    /** 剧集简介，可为空 */
    public final String summary;

    /**
     * defaultsMask 中置位的参数改用默认值：0x10 题材、0x20 集数、0x40 评分。
     */
    public Drama(String id, String title, String detail, String genres, int episodes, double rating, int defaultsMask) {
        // Example: mask 0x30 gives the fixed genre text and 32 episodes but keeps the passed
        // rating. This constructor always sets artwork and summary to null and both URLs to empty
        // strings.
        this(id, title, null, detail, (defaultsMask & 0x10) != 0 ? "爱情 · 剧情" : genres, (defaultsMask & 0x20) != 0 ? 32 : episodes,
                (defaultsMask & 0x40) != 0 ? 9.2 : rating, "", "", null);
    }

    /**
     * 复制 source；mask 中置位的字段沿用 source 的值，未置位的取传入值（artwork 未置位时为空）。
     */
    public static Drama copy(Drama source, String detail, String genres, int episodes, double rating, int mask) {
        // id, title, coverUrl, bannerUrl and summary always come from source, whatever the mask.
        String id = source.id;
        String title = source.title;
        // artwork has no argument of its own, so a clear bit 4 yields null, not a new value.
        // Example: mask 0x08 with detail "d", genres "g", 10 and 8.5 keeps source.detail, takes
        // "g", 10 and 8.5, and drops artwork.
        Integer artwork = (mask & 4) != 0 ? source.artwork : null;
        String newDetail = (mask & 8) != 0 ? source.detail : detail;
        String newGenres = (mask & 0x10) != 0 ? source.genres : genres;
        int newEpisodes = (mask & 0x20) != 0 ? source.episodes : episodes;
        double newRating = (mask & 0x40) != 0 ? source.rating : rating;
        String coverUrl = source.coverUrl;
        String bannerUrl = source.bannerUrl;
        String summary = source.summary;
        return new Drama(id, title, artwork, newDetail, newGenres, newEpisodes, newRating, coverUrl, bannerUrl, summary);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Drama)) {
            return false;
        }
        Drama other = (Drama) o;
        // Reference fields are compared through ObjectChecks.areEqual, while episodes is compared
        // with != and rating with Double.compare.
        if (!ObjectChecks.areEqual(id, other.id)) {
            return false;
        }
        if (!ObjectChecks.areEqual(title, other.title)) {
            return false;
        }
        if (!ObjectChecks.areEqual(artwork, other.artwork)) {
            return false;
        }
        if (!ObjectChecks.areEqual(detail, other.detail)) {
            return false;
        }
        if (!ObjectChecks.areEqual(genres, other.genres)) {
            return false;
        }
        if (episodes != other.episodes) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, which is used for rating below.
        if (Double.compare(rating, other.rating) != 0) {
            return false;
        }
        if (!ObjectChecks.areEqual(coverUrl, other.coverUrl)) {
            return false;
        }
        if (!ObjectChecks.areEqual(bannerUrl, other.bannerUrl)) {
            return false;
        }
        if (!ObjectChecks.areEqual(summary, other.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running value is multiplied by 31 at each step, in the same field order that equals
        // checks. The last field, summary, is added without a further multiply.
        int result = id.hashCode() * 31;
        result = HashSupport.hashStep(title, result, 31);
        Integer artwork = this.artwork;
        // artwork may be null, so a null value adds 0 before the multiply by 31.
        result = (result + (artwork == null ? 0 : artwork.hashCode())) * 31;
        result = HashSupport.hashStep(detail, result, 31);
        result = HashSupport.hashStep(genres, result, 31);
        result = DataClassSupport.hashStep(episodes, result, 31);
        result = (Double.hashCode(rating) + result) * 31;
        result = HashSupport.hashStep(coverUrl, result, 31);
        result = HashSupport.hashStep(bannerUrl, result, 31);
        String summary = this.summary;
        // summary may be null and then adds 0.
        return result + (summary != null ? summary.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The result reads "Drama(id=…, title=…, artwork=…" and continues through every field up
        // to ", summary=…)".
        StringBuilder builder = DataClassSupport.startBuilder("Drama(id=", id, ", title=", title, ", artwork=");
        builder.append(artwork);
        builder.append(", detail=");
        builder.append(detail);
        builder.append(", genres=");
        builder.append(genres);
        builder.append(", episodes=");
        builder.append(episodes);
        builder.append(", rating=");
        builder.append(rating);
        builder.append(", coverUrl=");
        builder.append(coverUrl);
        DataClassSupport.appendPairs(builder, ", bannerUrl=", bannerUrl, ", summary=", summary);
        return builder.append(")").toString();
    }

    /**
     * There is no validation here: nullable fields and any episode count or rating are stored
     * unchanged.
     */
    public Drama(String id, String title, Integer artwork, String detail, String genres, int episodes, double rating,
            String coverUrl, String bannerUrl, String summary) {
        this.id = id;
        this.title = title;
        this.artwork = artwork;
        this.detail = detail;
        this.genres = genres;
        this.episodes = episodes;
        this.rating = rating;
        this.coverUrl = coverUrl;
        this.bannerUrl = bannerUrl;
        this.summary = summary;
    }
}
