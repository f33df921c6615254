/*
 * Declares an empty, package-private abstract class with no members.
 */
package com.dranenor.speedtest.sdk.other.dagger;

abstract class SdkDaggerBase {
}
