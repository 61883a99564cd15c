/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of ambassador, share posters and QR code, my team.
 * Content comes from the data file /apiserver/ambassador.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Ambassador implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
