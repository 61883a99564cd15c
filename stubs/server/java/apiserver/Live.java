/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of live classes and offline training.
 * Content comes from the data file /apiserver/live.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Live implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
