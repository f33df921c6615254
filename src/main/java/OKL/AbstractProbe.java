/*
 * Empty abstract base for Probe implementations that adds no members of its own.
 */
package OKL;

public abstract class AbstractProbe implements Probe {
}
