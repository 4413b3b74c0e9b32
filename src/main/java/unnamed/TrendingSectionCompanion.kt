package unnamed

/** The companion of the decompiled enum com.melvivo.play.feature.backend.model.TrendingSection. */
class TrendingSectionCompanion
