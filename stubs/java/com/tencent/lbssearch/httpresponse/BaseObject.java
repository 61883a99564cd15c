package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the Tencent place search service (not reachable here): base of search results.
 */
public class BaseObject {
    public int status;
    public String message;
}
