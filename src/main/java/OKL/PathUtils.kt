package OKL

object PathUtils {

    /** Joins the non-null segments, separating them with "/". */
    fun joinPath(scheme: String?, host: String?, path: String?) = StringBuilder().let { builder ->
        scheme?.let { builder.append(it) }
        host?.let { builder.append("/").append(it) }
        path?.let { builder.append("/").append(it) }
        builder.toString()
    }
}
