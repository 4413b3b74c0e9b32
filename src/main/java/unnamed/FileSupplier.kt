package unnamed

/** Something that hands out a file (TypedDelegate's file kind returns the File it holds). */
interface FileSupplier {
    fun getFile(): java.io.File
}
