package OKL;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a throwable's cause chain. ExceptionChainReport builds its list of exception entries
 * from it.
 */
public final class ThrowableCauses {
    private ThrowableCauses() {
    }

    /**
     * The throwable first, then each cause in turn. A cause already in the list ends the walk, so
     * a cyclic chain does not loop.
     */
    public static List<Throwable> causeChain(Throwable error) {
        List<Throwable> chain = new ArrayList<>();
        Throwable current = error;
        // contains compares with equals, so a cause equal to an earlier entry also ends the walk.
        // A null error gives an empty list.
        while (current != null && !chain.contains(current)) {
            chain.add(current);
            current = current.getCause();
        }
        return chain;
    }
}
