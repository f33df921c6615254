package OKL;

/**
 * Identifies one Android network (its handle); IdentifierValue is the value type.
 */
public abstract class Identifier {
}
