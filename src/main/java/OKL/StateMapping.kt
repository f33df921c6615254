package OKL

/**
 * Reads a stored delay state back as its [StateMapper.State].
 */
fun Int.mapToState(): StateMapper.State = StateMapper.State.of(this)
