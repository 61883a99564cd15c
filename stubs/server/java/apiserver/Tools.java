/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of medical tools and case records.
 * Content comes from the data file /apiserver/tools.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Tools implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
