/*
 * Wraps the login answer in one public field, which callers read directly or through the getter.
 */
package com.cylelin.velammalparent.parser.menus;

/**
 * The answer of FetchAccountLogin.
 */
public class MenuBaseParser {

    public FetchAccountLoginResult FetchAccountLoginResult;

    public FetchAccountLoginResult getFetchAccountLoginResult() {
        return FetchAccountLoginResult;
    }
}
