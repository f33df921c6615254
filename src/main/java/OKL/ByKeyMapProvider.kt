/*
 * Indexes the owner's videos by id on each call; if two videos share an id, the later one in the
 * list wins.
 */
package OKL

private class ByKeyMapProvider(private val owner: VideoTestConfig) :
    Function0<Map<String, Video>> {

    override fun invoke(): Map<String, Video> {
        val result = mutableMapOf<String, Video>()
        owner.videos.forEach {
            result[it.id] = it
        }
        return result
    }
}
