/*
 * Two integer state codes used by ActivationServer: IDLE is 0 and ACTIVE is 1.
 */
package com.selvara.mobileclienttools.activation;

public class ServerStates {
    public static final int IDLE = 0;
    public static final int ACTIVE = 1;
}
