/*
 * A StageSession wrapping a VideoTestStageChange for the given stage and URL, with a null second
 * argument.
 */
package OKL

class StageSessionFactory(
    newStage: StageState,
    url: AssetUrl
) : StageSession(VideoTestStageChange(newStage, url), null)
