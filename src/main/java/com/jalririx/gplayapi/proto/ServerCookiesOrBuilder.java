/*
 * Read-only view of the cookie list that ServerCookies and its Builder both implement, so callers
 * can read either one the same way.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ServerCookiesOrBuilder extends MessageOrBuilder {
    ServerCookie getServerCookie(int i);

    int getServerCookieCount();

    List<ServerCookie> getServerCookieList();

    ServerCookieOrBuilder getServerCookieOrBuilder(int i);

    List<? extends ServerCookieOrBuilder> getServerCookieOrBuilderList();
}
