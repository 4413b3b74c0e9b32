package unnamed

/** Merged no-op callbacks: kind 10 is ShortVideoSurface's AndroidView onReset (the view is kept as it is). */
class SharedLambdas(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) = Unit
}
