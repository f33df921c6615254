/*
 * Holds one shared NetworkRegistrationReader, built with a null argument when the class loads.
 */
package OKL;

public abstract class Defaults {
    public static final NetworkRegistrationReader NETWORK_REGISTRATION_READER = new NetworkRegistrationReader(null);
}
