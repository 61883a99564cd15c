/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of points, points mall and lucky draw.
 * Content comes from the data file /apiserver/points.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Points implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
