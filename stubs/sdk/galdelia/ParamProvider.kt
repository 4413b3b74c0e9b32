// Stand-in of the Galdelia attribution SDK's request-parameter provider (an outside SDK that can't be had).
package unnamed

interface ParamProvider {
    fun addParams(params: HashMap<String, String?>)
}
