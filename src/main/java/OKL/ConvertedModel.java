package OKL;

/**
 * Marker for the model a Converter produces.
 */
public interface ConvertedModel {
}
