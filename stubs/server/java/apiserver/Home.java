/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of home, search and the message centre.
 * Content comes from the data file /apiserver/home.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Home implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
