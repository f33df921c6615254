/*
 * Generic contract turning an input into a ConvertedModel subtype.
 */
package OKL;

public interface Converter<T, M extends ConvertedModel> {
    M convert(T t);
}
