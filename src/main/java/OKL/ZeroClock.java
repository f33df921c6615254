/*
 * Clock whose elapsed time is always zero; getElapsed returns 0.
 */
package OKL;

public class ZeroClock {

    public  long getElapsed() {
        return 0;
    }

}
