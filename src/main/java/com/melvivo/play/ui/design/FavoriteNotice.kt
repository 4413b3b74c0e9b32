package com.melvivo.play.ui.design

/** The outcome of a favorite toggle, shown by the notice banner. */
enum class FavoriteNotice {
    Added,
    Removed,
    Failed,
}
